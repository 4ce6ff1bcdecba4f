/*
 * Runs the poll, poll-option, poll-result, work-plan and work-summary beans against a test
 * database that each TestDb.open call first clears with the given statements, checking them
 * through the shared Crud helpers. The first test also removes the poll sequence rows from XT_ZDZZ
 * so that key allocation has to start from scratch.
 */
package com.norbefen.oa;

import static org.junit.Assert.*;

import com.norbefen.Crud;
import com.norbefen.TestDb;
import com.norbefen.database.DataBase;
import com.norbefen.oa.scheme.scheduleWork;
import com.norbefen.oa.summarize.scheduleSummarize;
import com.norbefen.oa.vote.Vote;
import com.norbefen.oa.vote.VoteOption;
import com.norbefen.oa.vote.VoteResult;

import java.util.Arrays;

import org.junit.Test;

public class PlanAndVoteTest {
	@Test
	public void pollsCreateTheirKeyOnFirstUse() throws Exception {
		// With these sequence rows gone, the expected keys 100, 101 and 102 show that allocation
		// restarts at 100 when no sequence row exists.
		String reset = "delete from XT_ZDZZ where seq_name in ('oajipin_TPZT','oajipin_TPXX','oajipin_TPJG')";
		assertEquals(Arrays.asList("100", "101", "102"),
				Crud.check(new Vote(TestDb.open(reset, "delete from oajipin_TPZT")), "issss", "TPID", "TPZT", 1));
		Crud.check(new VoteOption(TestDb.open("delete from oajipin_TPXX")), "isi", "XXID", "XXMC", 1);
		VoteResult result = new VoteResult(TestDb.open("delete from oajipin_TPJG"));
		// Two result rows are added, so they take keys 100 and 101 in that order.
		for (String choice : new String[] { "1", "2" }) {
			assertTrue(result.add(Crud.row("iiii", 3, choice)));
		}
		assertEquals(Arrays.asList("100", "101"), Crud.keys(result.getList("JGXX>0"), "JGID"));
		// Key 101 is the second row added, so its JGXX holds the second choice, "2".
		assertEquals("2", Crud.get(result.getInfor(101), "JGXX"));
	}

	@Test
	public void workPlansAndSummaries() throws Exception {
		Crud.check(new scheduleWork(TestDb.open("delete from OA_GZJH")), "iississ", "GZID", "GZSW", 3);
		Crud.check(new scheduleSummarize(TestDb.open("delete from OA_GZZJ")), "iississ", "GZZJID", "GZZJSW", 3);
	}

	@Test
	public void failedListQueriesReturnNoStaleRows() throws Exception {
		// Each entry holds a bean, its Crud.row type pattern and the count passed to Crud.row for
		// it.
		Object[][] beans = { { new scheduleWork(TestDb.open("delete from OA_GZJH")), "iississ", 3 },
				{ new scheduleSummarize(TestDb.open("delete from OA_GZZJ")), "iississ", 3 },
				{ new Vote(TestDb.open("delete from oajipin_TPZT")), "issss", 1 },
				{ new VoteOption(TestDb.open("delete from oajipin_TPXX")), "isi", 1 } };
		for (Object[] bean : beans) {
			((DataBase) bean[0]).add(Crud.row((String) bean[1], (Integer) bean[2], "'留'"));
			// The bean holds a row at this point, yet a failed list query must still give an empty
			// result.
			Crud.failedListIsEmpty((DataBase) bean[0]);
		}
	}
}
