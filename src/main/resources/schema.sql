-- 数据库结构：H2（MODE=MSSQLServer）代替 Microsoft SQL Server。
-- 每次链接时由 url 中的 INIT=RUNSCRIPT 执行，可以重复执行。

-- 主键生成器的键值表（database.KeyInfo）
create table if not exists XT_ZDZZ (
	seq_name varchar(100) primary key,
	curr_value int
);

create table if not exists CRMJIPIN_CPXX (
	CPID int primary key,
	CPBH varchar(4000),
	CPMC varchar(4000),
	CPFL int,
	CPXH varchar(4000),
	CPCD varchar(4000),
	CPDW varchar(4000),
	CPCB int,
	CPXS varchar(4000),
	CPGYS varchar(4000),
	CPZZS varchar(4000),
	CPTZ varchar(4000),
	CPSM varchar(4000),
	CPKC int,
	CPKCSX int,
	CPKCXX int,
	CPBJ varchar(4000)
);

create table if not exists CRMJIPIN_FWXX (
	XXID int primary key,
	XXBH varchar(4000),
	XXFWLX varchar(4000),
	XXXGKH varchar(4000),
	XXFWXM varchar(4000),
	XXFZR varchar(4000),
	XXKSRQ varchar(4000),
	XXJSRQ varchar(4000),
	XXWC varchar(4000),
	XXBZ varchar(4000),
	XXRY int,
	XXRQ varchar(4000)
);

create table if not exists CRMJIPIN_GYSFZ (
	FZID int primary key,
	FZMC varchar(4000)
);

create table if not exists CRMJIPIN_GYSLX (
	GLXID int primary key,
	GLXBH varchar(4000),
	GLXKH varchar(4000),
	GLXBM varchar(4000),
	GLXZW varchar(4000),
	GLXMC varchar(4000),
	GLXCW varchar(4000),
	GLXZY varchar(4000),
	GLXBGDH varchar(4000),
	GLXYDDH varchar(4000),
	GLXYJ varchar(4000),
	GLXQT varchar(4000),
	GLXSR varchar(4000),
	GLXTX varchar(4000),
	GLXTXTS int,
	GLXBZ varchar(4000),
	GLXRY int,
	GLXRYXM varchar(4000),
	GLXRQ varchar(4000)
);

create table if not exists CRMJIPIN_GYSZL (
	GYSID int primary key,
	GYSBH varchar(4000),
	GYSFZ int,
	GYSMC varchar(4000),
	GYSSX varchar(4000),
	GYSDH varchar(4000),
	GYSCZ varchar(4000),
	GYSDZ varchar(4000),
	GYSYB varchar(4000),
	GYSWZ varchar(4000),
	GYSYJ varchar(4000),
	GYSGX varchar(4000),
	GYSBZ varchar(4000),
	GYSRY int,
	GYSRYXM varchar(4000),
	GYSRQ varchar(4000),
	GYSDS varchar(4000)
);

create table if not exists CRMJIPIN_KHFK (
	FKID int primary key,
	FKKH int,
	FKRQ varchar(4000),
	FKTX int,
	FKTXTS int,
	FKZT int,
	FKBZ varchar(4000),
	FKRY int,
	FKRYXM varchar(4000)
);

create table if not exists CRMJIPIN_KHFZ (
	FZID int primary key,
	FZMC varchar(4000)
);

create table if not exists CRMJIPIN_KHLX (
	LXID int primary key,
	LXBH varchar(4000),
	LXKH varchar(4000),
	LXBM varchar(4000),
	LXZW varchar(4000),
	LXMC varchar(4000),
	LXCW varchar(4000),
	LXZY varchar(4000),
	LXBGDH varchar(4000),
	LXYDDH varchar(4000),
	LXYJ varchar(4000),
	LXQT varchar(4000),
	LXSR varchar(4000),
	LXTX varchar(4000),
	LXTXTS int,
	LXBZ varchar(4000),
	LXRY int,
	LXRYXM varchar(4000),
	LXRQ varchar(4000)
);

create table if not exists oajipin_TPZT (
	TPID int primary key,
	TPZT varchar(4000),
	TPKS varchar(4000),
	TPJS varchar(4000),
	TPBZ varchar(4000)
);

create table if not exists oajipin_TPXX (
	XXID int primary key,
	XXMC varchar(4000),
	XXTP int
);

create table if not exists oajipin_TPJG (
	JGID int primary key,
	JGZT int,
	JGRY int,
	JGXX int
);

create table if not exists OA_GZJH (
	GZID int primary key,
	GZYG int,
	GZSJ varchar(4000),
	GZSW varchar(4000),
	GZZT int,
	GZNG varchar(4000),
	GZBZ varchar(4000)
);

create table if not exists OA_GZZJ (
	GZZJID int primary key,
	GZZJYG int,
	GZZJSJ varchar(4000),
	GZZJSW varchar(4000),
	GZZJZT int,
	GZZJSJ2 varchar(4000),
	GZZJBZ varchar(4000)
);

-- 系统：员工、部门、职位、角色、栏目、栏目权限、部门级别、皮肤、日志
create table if not exists XT_YGB (
	YGID int primary key,
	YGZH varchar(100),
	YGXM varchar(100),
	YGBM int,
	YGZW varchar(1000),
	YGMM varchar(1000),
	YGZT int default 0,
	isAdmin int default 0,
	BKFWLM varchar(4000),
	YGVS2 varchar(1000),
	YGVS int default 1
);

create table if not exists XT_BMB (
	BMID int primary key,
	BMMC varchar(200),
	BMBH varchar(100),
	BMBZ varchar(4000),
	BMJB int default 0,
	BMFZR int default 0
);

create table if not exists XT_ZWB (
	ZWID int primary key,
	ZWBH varchar(100),
	ZWMC varchar(200),
	ZWBM int,
	ZWJS int default 0
);

create table if not exists XT_JSB (
	JSID int primary key,
	JSMC varchar(200),
	JSBZ varchar(4000)
);

create table if not exists XT_LMB (
	LMID int primary key,
	LMMC varchar(200),
	LMLJ varchar(1000),
	LMTP varchar(1000),
	LMGL int default 0,
	LMSJ int default 0,
	LMSX int default 0,
	LMBJ int default 0,
	LMLX int default 0
);

create table if not exists XT_LMGL (
	GLLM int primary key,
	YGIDS varchar(4000),
	ZWIDS varchar(4000)
);

create table if not exists XT_BMJB (
	JBID int primary key,
	JBMC varchar(200)
);

create table if not exists XT_YGPF (
	PFYG int primary key,
	PFLJ varchar(1000)
);

create table if not exists XT_RZB (
	RZID int primary key,
	YGID int,
	CZLB varchar(100),
	LMID int,
	IPDZ varchar(100),
	CZRQ datetime,
	CZNR varchar(4000)
);

-- 到期提醒和提醒信息记录
create table if not exists OA_jsxxtx (
	info_id int,
	table_name varchar(100),
	on_time datetime,
	before_time datetime,
	days int,
	user_ids varchar(4000),
	title_id int,
	is_notice_mg int,
	href_addr varchar(1000),
	content varchar(4000),
	is_notice int,
	add_time datetime,
	update_time datetime,
	notice_rule int,
	total int,
	primary key (info_id, table_name)
);

create table if not exists OA_JSXXJL (
	id int primary key,
	sender_name varchar(100),
	receiver_name varchar(100),
	content varchar(4000),
	send_time datetime,
	receive_time datetime,
	type_id int
);

-- 邮件：文件夹、帐号、规则、邮件、收件人、附件
create table if not exists OA_YJWJJ (
	WJID int primary key,
	WJRY int,
	WJMC varchar(200)
);

create table if not exists OA_YJZH (
	ZHID int primary key,
	ZHRY int,
	ZHMC varchar(200),
	ZHPOP varchar(200),
	ZHSMTP varchar(200),
	ZHYH varchar(200),
	ZHMM varchar(200),
	ZHWJJ int,
	ZHMR int,
	ZHYZ int,
	ZHDZ varchar(200)
);

create table if not exists OA_YJGZ (
	GZRY int primary key,
	GZGRBJ int,
	GZGRZT varchar(1000),
	GZSCBJ int,
	GZSCZT varchar(1000)
);

create table if not exists OA_YJXX (
	YJID int primary key,
	YJYG varchar(100),
	YJFJDZ varchar(200),
	YJBT varchar(1000),
	YJNR varchar(8000),
	YJFSSJ datetime,
	YJGQSJ datetime
);

create table if not exists OA_YJRY (
	RYID int primary key,
	RYYJ int,
	RYWJ int,
	YGID int,
	RYLX int default 0,
	RYYDBJ int default 0
);

create table if not exists OA_YJFJ (
	FJID int primary key,
	FJYJ int,
	FJDX int
);

-- 系统文件夹：收件箱
insert into OA_YJWJJ (WJID, WJRY, WJMC) select 1, 0, '收件箱' where not exists (select 1 from OA_YJWJJ where WJID = 1);

-- 日程：任务和周期。addTask 的主键来自主键生成器（从 1 开始），sendTask 不带主键插入，
-- 由标识列从 1000000000 开始生成，两者不会相同
create table if not exists OA_RLRW (
	RWID int identity(1000000000, 1) primary key,
	RWNR varchar(1000),
	RWDD varchar(1000),
	RWSM varchar(4000),
	RWJB varchar(50),
	RWZT int default 0,
	RWRY int,
	RWRYXX varchar(200),
	RWTXSJ datetime,
	RWTX int default 0,
	RWLX int default 0,
	RWZZRY varchar(200),
	RWYQRY varchar(4000)
);

create table if not exists OA_RLZQ (
	ZQID int identity(1000000000, 1) primary key,
	ZQRW int,
	ZQKSSJ datetime,
	ZQJSSJ datetime,
	ZQLX int default 0,
	ZQSL int default 0,
	ZQZS int default 0,
	ZQTS int default 0,
	ZQTX int default 0,
	ZQKS datetime,
	ZQJS datetime
);

-- 外出、会议通知、论坛版块
create table if not exists OA_WCWZ (
	WZID int primary key,
	WZRY int,
	WZDLRY int,
	WZDLXM varchar(100),
	WZKS datetime,
	WZJS datetime
);

create table if not exists OA_HY_TZB (
	TZID int primary key,
	HYID int
);

create table if not exists OA_BBS_Board (
	BoardID int primary key,
	BoardMaster varchar(1000)
);

-- 流程：办理类型、模板类别、模板、模板节点、事务类别、办理记录、流程数据表
create table if not exists LC_BLLX (
	BLLXID int primary key,
	BLLXMC varchar(200),
	BLLXSM varchar(1000),
	SWLB varchar(50)
);

create table if not exists LC_MBLB (
	LBID int primary key,
	LBMC varchar(200),
	LBSM varchar(1000),
	SWLB varchar(50)
);

create table if not exists LC_MB (
	MBID int primary key,
	MBLB int,
	MBMC varchar(200),
	MBSM varchar(1000),
	SWLB varchar(50),
	SYBM varchar(4000),
	SYZW varchar(4000),
	SYYG varchar(4000),
	SYQT int default 0
);

create table if not exists LC_MBJD (
	JDID int primary key,
	JDMB int,
	JDLXMC varchar(200),
	JDMC varchar(200),
	JDSM varchar(1000),
	JDBLQX int,
	JDBLRY varchar(4000),
	JDBLSM varchar(1000),
	JDSX int,
	JDHQ int,
	SWLB varchar(50),
	JSBM int,
	JSID int,
	ZWBM int,
	ZWID int,
	SJLD int
);

create table if not exists LC_SWLB (
	SWLB varchar(50) primary key,
	SWMC varchar(200),
	DBDZ varchar(1000),
	LMID int,
	XXIDMC varchar(100),
	XXBM varchar(100)
);

create table if not exists LC_BL (
	BLID int primary key,
	SWLB varchar(50),
	BLXXID int,
	BLRY int,
	BLZT int default 0,
	BLGRZT int default 0
);

create table if not exists oajipin_GZL_GLB (
	GLBID int primary key,
	GLBMC varchar(200),
	GLBSM varchar(1000),
	GLBBM varchar(100)
);

-- 数据词典和词典记录
create table if not exists XT_SJCD (
	CDID int primary key,
	CDMC varchar(200),
	CDSM varchar(1000),
	CDLM int,
	CDGLBM varchar(100),
	CDGLZD varchar(100),
	CDGLSM varchar(100),
	CDLX int default 0
);

create table if not exists XT_SJCD_JL (
	JLID int primary key,
	JLMC varchar(200),
	JLSM varchar(1000),
	JLMR int default 0,
	JLSS int
);

-- 栏目属性：字段和按钮
create table if not exists XT_LMSX_ZD (
	ZDID int primary key,
	ZDSM varchar(200),
	ZDMC varchar(100),
	ZDLX varchar(50),
	ZDCD int,
	ZDKK int,
	ZDSX int,
	ZDSJCD int,
	ZDBJ int,
	ZDBJKJ int,
	ZDBJXS int,
	ZDBJSX int,
	ZDLB int,
	ZDLBKD int,
	ZDLBSX int,
	ZDLBCX int,
	ZDGLBM varchar(100),
	ZDGLZD varchar(100),
	ZDGLMC varchar(100),
	ZDGZ varchar(100)
);

create table if not exists XT_LMSX_AN (
	ANID int primary key,
	ANSX int,
	ANMC varchar(100),
	ANLJ varchar(1000),
	ANYS varchar(100),
	ANXH int,
	ANWZ int,
	ANXZ int,
	ANQX int
);

-- 公告的阅读记录和栏目管理员（property.Read、property.Manager）
create table if not exists OA_GGYD (
	YDWZ int,
	YDRY int,
	YDCS int,
	YDSJ datetime,
	primary key (YDWZ, YDRY)
);

create table if not exists OA_GGGL (
	GLID int primary key,
	GLLM int,
	GLRY int
);

-- 各表的主键计数器（投票的三个表在第一次添加时自己登记）
insert into XT_ZDZZ (seq_name, curr_value) select v.n, 0 from (values
	('CRMJIPIN_CPXX'), ('CRMJIPIN_FWXX'), ('CRMJIPIN_GYSFZ'), ('CRMJIPIN_GYSLX'), ('CRMJIPIN_GYSZL'),
	('CRMJIPIN_KHFK'), ('CRMJIPIN_KHFZ'), ('CRMJIPIN_KHLX'), ('OA_GZJH'), ('OA_GZZJ'),
	('XT_YGB'), ('XT_JSB'), ('XT_LMB'), ('XT_BMJB'), ('XT_RZB'), ('OA_JSXXJL'),
	('OA_YJZH'), ('OA_RLRW'), ('OA_RLZQ'), ('LC_MBJD'), ('XT_SJCD_JL'), ('OA_GGGL')
) v(n) where not exists (select 1 from XT_ZDZZ z where z.seq_name = v.n);
insert into XT_ZDZZ (seq_name, curr_value) select 'OA_YJWJJ', 10 where not exists (select 1 from XT_ZDZZ where seq_name = 'OA_YJWJJ');
