/*
 * Plain holder for three int values and two strings, FJBT and FJDZ, stored and returned unchanged
 * by getters and setters.
 */
package com.norbefen.property;

public class AnnexInfor {
	/**
	 * The fields are package-private, so other classes in com.norbefen.property can reach them
	 * directly; ints start at 0 and strings at empty.
	 */
	int	FJID	= 0;
	int	FJWZ	= 0;
	String FJDZ	= "";
	String FJBT	= "";
	int FJDX        = 0;

// ----- ----- getFunction ----- -----
	public String getFJBT() {
		return FJBT;
	}

	public int getFJDX() {
		return FJDX;
	}

	public String getFJDZ() {
		return FJDZ;
	}

	public int getFJID() {
		return FJID;
	}

	public int getFJWZ() {
		return FJWZ;
	}

// ----- ----- setFunction ----- -----
	public void setFJBT(String FJBT) {
		this.FJBT = FJBT;
	}

	public void setFJDX(int FJDX) {
		this.FJDX = FJDX;
	}

	public void setFJDZ(String FJDZ) {
		this.FJDZ = FJDZ;
	}

	public void setFJID(int FJID) {
		this.FJID = FJID;
	}

	public void setFJWZ(int FJWZ) {
		this.FJWZ = FJWZ;
	}
}
