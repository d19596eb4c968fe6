/*
 * Collects shared settings as public static fields: file and tool paths, shell command lines,
 * message labels, regular expressions for smali text, and many SQL statements. The statements use
 * ? placeholders that callers bind by position, so each statement's column order is its contract.
 * Nothing here runs beyond static initialization, which joins path pieces with File.separator and
 * creates the empty apktool_path list. A few fields are not final and form shared mutable state
 * for every class that reads them.
 */
package config;

import java.io.File;
import java.util.ArrayList;

public class Configure {

	/*************************************************************************************************
	 * Share Configure
	 *************************************************************************************************/

	public static String MQ_URL = "failover://(tcp://203.0.113.10:61616)?maxReconnectAttempts=2"
			+ "&initialReconnectDelay=300"
			+ "&trackMessages=true";

	/**
	 * Relative path, resolved against the process working directory; on Unix it becomes
	 * Config/System_Config, and the other Config paths below follow the same rule.
	 */
	public static  final String SYSTEMCONFIGPATH = "Config" + File.separator +"System_Config";
	/**
	 * Message type labels; MQ_SEND_TYPE near the end is defined as COMMAND, so it follows any
	 * change to that value.
	 */
	public static final String ERROR = "Error";
	public static final String INFO = "Info";
	public static final String COMMAND = "Command";
	
	
	/**** Scheduler ****/
	public static final String ACTIVEMQPATH = "apache-activemq-5.12.1/bin/linux-x86-64/activemq";
	/**
	 * Shell text, not an argument list: the pipe takes effect only when run through a shell, and
	 * the grep process's own command line also contains the quoted jar name, so it can appear in
	 * the output.
	 */
	public static final String FINDSCHEDULERPID = "ps -aux |grep \"Scheduler.jar\"";
	public static final String FINDDBAGENTPID = "ps -aux |grep \"DbAgent.jar\"";
	/**
	 * The jar names are relative, so as written these start only when Scheduler.jar or DbAgent.jar
	 * sits in the current working directory.
	 */
	public static final String STARTSCHEDULER = "java -jar Scheduler.jar";
	public static final String STARTDBAGENT = "java -jar DbAgent.jar";
	/**
	 * Same SQL text as GetUNFINISHSampleSql; the JobStatement value bound to the single ? selects
	 * new or unfinished jobs, and rows come back in ascending SchedulerId order.
	 */
	public static final String GetNewSampleSql = "SELECT * FROM  \"Scheduler\" WHERE \"JobStatement\" = ? ORDER BY \"SchedulerId\" ASC";
	public static final String GetUNFINISHSampleSql = "SELECT * FROM  \"Scheduler\" WHERE \"JobStatement\" = ? ORDER BY \"SchedulerId\" ASC";
	/**
	 * Changes only the status: bind the new JobStatement first and the SchedulerId second.
	 */
	public static final String SetUNFINISHStartSql = "UPDATE \"Scheduler\" SET \"JobStatement\" = ?  WHERE \"SchedulerId\" = ?;";
	/**
	 * Parameter order is start time, JobStatement, SchedulerId; SetSampleStoptSql keeps the same
	 * order with the stop time first.
	 */
	public static final String SetSampleStartSql = "UPDATE \"Scheduler\" SET \"ExpStartTime\" = ? ,\"JobStatement\" = ?  WHERE \"SchedulerId\" = ?;";
	public static final String SetSampleStoptSql = "UPDATE \"Scheduler\" SET \"ExpStopTime\" = ? ,\"JobStatement\" = ?  WHERE \"SchedulerId\" = ?;";
	
	
	
	/*************************************************************************************************
	 * Analyzer Configure
	 *************************************************************************************************/
	
	
	/**** DAE Agent ****/
	public static final String SAEginePAth = "java -jar M3ASAnalyzerBeta12.jar";
	/**
	 * Absolute directory ending in a slash, so a file name can be appended directly;
	 * DefaultLogPath below resolves, on Unix, to this path plus logs/.
	 */
	public static final String DAEPATH = "/home/analyst/DAETest/";
	
	
	/**** Analyxer && Controler  Commonly ****/
	
	public static final String AnalysisPATH = "java -jar M3ASDocker.jar";
	public static final int ANALYZERNUM = 3;
    public static final boolean CHECKCONTROLSWITCH = true;
	/**
	 * Component labels compared as plain strings, so senders and receivers must use exactly this
	 * spelling and case.
	 */
	public static final String FRONT_END = "Front";
	public static final String CONTROLLER = "Control";
	public static final String ANALYZER = "Analyzer";
	public static final String UPLOAD = "Upload";
	public static final String REPORT = "Report";
	public static final String MANAGE = "Manage";

	/**
	 * Declared as an inner (non-static) class, yet it holds only compile-time String constants,
	 * which Java allows there; they are read as Configure.DbParameterType.INT without any
	 * instance.
	 */
	public class DbParameterType
	{
		public final static String STRING    = "string";    // java.lang.String
		public final static String INT       = "int";       // java.lang.Integer
		public final static String LONG      = "long";      // java.lang.Long
		public final static String JSON = "json";
		public final static String TIMESTAMP = "timestamp"; // java.sql.Timestamp
	}

	//**********************************************************************************************//
	public static final int QUERY = 1;
	/**
	 * Operation codes 1 to 4, each distinct within this group; ServerStart and ServerStop below
	 * reuse 1 and 2, so an int alone cannot tell an operation from a server action.
	 */
	public static final int UPDATE = 2;
	public static final int INSERT = 3;
	public static final int STOP = 4;
	public static final String PRIMARY_KEY = "PK";
	public static final String ALL_RESULTSET = "AllResult";
	
	//SSH
	public static final int ServerStart = 1;
	public static final int ServerStop = 2;

	//The APK Name to test
    public static final String Apkname = "jp.naver.line.android.apk";	
    
    /**
     * An INSERT binding only Summary; the statement itself returns no ReportId, so the new key has
     * to be read through the driver's generated keys. TestInsertSql holds the same text.
     */
    public static final String GetReportIdSql = "INSERT INTO \"Reports\" (\"Summary\") VALUES(?);";			
    public static final String GetSDKVersionSql = "SELECT * FROM  \"Reports\" WHERE \"ReportId\" = ?";
    public static final String GetRuleResultSql = "SELECT * FROM  \"RuleResult\" WHERE \"ReportId\" = ?";
    public static final String GetFileWriteResultSql = "SELECT * FROM  \"FileWrite\" WHERE \"ReportId\" = ?";
    public static final String GetPermmisionSql = "SELECT * FROM  \"Permission\" WHERE \"ReportId\" = ?";
    public static final String SummaryInsertSql = "UPDATE  \"Reports\" SET \"Summary\" = ?  WHERE \"ReportId\" = ?";			
    /**
     * Seven parameters in this order: Summary, PackageName, MinSdkVersion, TargetSdkVersion,
     * AppVersion, MainActivity, ReportId. AaptInsertSql binds Target before Min, so values cannot
     * be reused positionally between the two.
     */
    public static final String ErrorMsgInsertSql = "UPDATE  \"Reports\" SET \"Summary\" = ?,  \"PackageName\" = ? , \"MinSdkVersion\"=?,  \"TargetSdkVersion\"=?, \"AppVersion\"=?, \"MainActivity\"=? WHERE \"ReportId\" = ?";			
    /**
     * Each of these deletes every row of one table for a single ReportId; PermissionListDeleteSql
     * further down has the same text as DeletePermissionSql.
     */
    public static final String DeleteAntivirusSql = "DELETE FROM \"AntiVirusResult\" WHERE \"ReportId\" = ?";
    public static final String DeleteBundleFilesSql = "DELETE FROM \"BundleFiles\" WHERE \"ReportId\" = ?";
    public static final String DeleteCertsSql = "DELETE FROM \"Certs\" WHERE \"ReportId\" = ?";
    public static final String DeleteManifestSql = "DELETE FROM \"Manifest\" WHERE \"ReportId\" = ?";
    public static final String DeletePermissionSql = "DELETE FROM \"Permission\" WHERE \"ReportId\" = ?";
    public static final String DeletePermissionApiMappingResultSql = "DELETE FROM \"PermissionApiMappingResult\" WHERE \"ReportId\" = ?";
    public static final String DeleteRuleResultSql = "DELETE FROM \"RuleResult\" WHERE \"ReportId\" = ?";
    
    
    
    
    //Get Rule From DB
    public static final String GetRuleSql = "SELECT * FROM  \"ScanRules\""; 
    /**
     * The one ? is compared with the Categorys column, so it takes a category value.
     */
    public static final String GetRuleSqlByRuleName = "SELECT * FROM  \"ScanRules\" WHERE \"Categorys\"=?;"; 
	
    /**
     * Not final: any class can reassign this relative tool path at run time, and later readers see
     * the new value.
     */
    public static String aapt_path = "mas-lib/aapt";
	/**
	 * Starts empty at class load; being static, one list is shared by all callers, and ArrayList
	 * itself has no synchronization for concurrent adds.
	 */
	public static ArrayList<String> apktool_path = new ArrayList<String>();
	/**
	 * Ends with the separator, so a file name is appended without adding one, e.g. temp/x.apk on
	 * Unix.
	 */
	public static String temp_file_path = "temp" + File.separator;	
	public static final String coderelationToolPath = "smalisca";  

	
	/*file list*/
	public static final String FileListInsertSql =
			"INSERT INTO \"BundleFiles\" (\"FileName\", \"FileType\", \"ReportId\") VALUES(?, ?, ?);";
	/**
	 * Bind ReportId first, then FileType; FileListInsertSql instead takes FileName, FileType,
	 * ReportId.
	 */
	public static final String FileListSelectSql =
			"SELECT * FROM \"BundleFiles\"  WHERE  \"ReportId\" = ? AND \"FileType\" = ?;";
	/**
	 * Six parameters: PackageName, TargetSdkVersion, MinSdkVersion, AppVersion, MainActivity,
	 * ReportId.
	 */
	public static final String AaptInsertSql =
			"UPDATE \"Reports\" SET \"PackageName\" = ? ,\"TargetSdkVersion\" = ? , \"MinSdkVersion\" = ?  ,\"AppVersion\" = ? , " +
          "\"MainActivity\" = ? WHERE \"ReportId\" = ?;";
	
	
	/*certs insert */
	public static final String CertInfoInsertSql=
			"INSERT INTO \"Certs\" (\"Owner\", \"Issuer\", \"SerialnNumber\", \"MD5\", \"SHA1\", \"SHA256\", \"Algorithm\", \"Version\", \"ReportId\", \"ValidityStart\", \"ValidityEnd\") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
	public static final String PackResultInsertSql =
			"UPDATE \"Reports\" SET \"Packed\" = ?  WHERE \"ReportId\" = ?;";
	public static final String PackedConfigPath= "Config" +File.separator +"CipherPacked_Config.txt";
	
	
	  // aapt string table
    public static final String PackageName = "package: name='";
    /**
     * Like its neighbours, this prefix ends at the opening quote, so the value is the text up to
     * the next quote; the leading space means a space must come before versionName in the scanned
     * text.
     */
    public static final String VersionName = " versionName='";
    /**
     * Matching on this prefix is case-sensitive, so it does not hit inside targetSdkVersion:'
     * where the S is capital; e.g. sdkVersion:'21' yields 21.
     */
    public static final String SdkVersion = "sdkVersion:'";
    public static final String TargetSdkVersion = "targetSdkVersion:'";
    public static final String LaunchableActivity = "launchable-activity: name='";
    /**
     * Same text as QuerySummarySql further down; only the Summary column comes back.
     */
    public static final String QueryReportsSql = 
    		"SELECT \"Summary\" FROM \"Reports\" WHERE \"ReportId\" = ?";
	//manifest
    public static final String usespermissionxpath = "/manifest/uses-permission";
    /**
     * Absolute XPath paths: only elements directly under application, or directly under manifest
     * for uses-permission, match, not deeper ones.
     */
    public static final String Servicexpath="/manifest/application/service";
    public static final String Receiverxpath = "/manifest/application/receiver";
    public static final String Activityxpath="/manifest/application/activity";
	/**
	 * Parameters: element Name, Attribute, ReportId.
	 */
	public static final String ManifestListInsertSql =
			"INSERT INTO \"Manifest\" (\"Name\", \"Attribute\", \"ReportId\") VALUES(?, ?, ?);";
   
	//Permission DES
	public static final String PermissionDescriptionQuerySql=
			"SELECT * FROM \"PermissionList\" WHERE \"PermissionName\" = ?";

	//permission
	public static final String PermissionListInsertSql =
			"INSERT INTO \"Permission\" (\"PermissionName\", \"SecurityProblem\", \"ReportId\", \"PermissionDescriptionId\") VALUES(?, ?, ?,?);";

	public static final String PermissionListDeleteSql =
			"DELETE FROM \"Permission\" WHERE \"ReportId\" = ?";
	public static final String PermissionListQuerySql=
			"SELECT * FROM \"Permission\" WHERE \"ReportId\" = ?";
	public static final String AndroidName="@android:name";
	public static final String AndroidPermission = "@android:permission";
	/**
	 * Mixes a hard-coded / with File.separator; on Unix it becomes ./Config/Permission_Config.
	 */
	public static final String PermissonConfigPath= "./Config" + File.separator + "Permission_Config";
	
	/**
	 * The trailing separator lets a rule file name be appended directly.
	 */
	public static final String RegularRulePath= "./SourceCDSrules"+ File.separator;
	public static final String SmaliRulePath = "./Config/ruleDefSample2";
	
	//AntiVirus
	public static final String AntivirusInsertSql =
			"INSERT INTO \"AntiVirusResult\" (\"AntiVirusName\", \"Content\", \"ReportId\") VALUES(?, ?, ?);";
	

	//Rule result
	public static final String RuleDescriptionListSelectSql =
			"SELECT * FROM \"RuleDescription\";";
	/**
	 * Bind ReportId then RuleDescId; RuleReportInsertSql takes ReportId, Content, RuleDescId.
	 */
	public static final String RuleReportSelectSql =
			"SELECT * FROM \"RuleResult\" WHERE \"ReportId\"=?  AND \"RuleDescId\"=?;";
	public static final String RuleReportInsertSql =
			"INSERT INTO \"RuleResult\" (\"ReportId\", \"Content\", \"RuleDescId\") VALUES (?,?,?);";
	/**
	 * The WHERE clause has only ReportId, so this overwrites Content in every RuleResult row of
	 * that report, whatever its RuleDescId.
	 */
	public static final String RuleReportUpdateSql =
			"UPDATE  \"RuleResult\" SET \"Content\" = ?  WHERE \"ReportId\" = ?";
	
    // callgraph 
    public static final String MethodsSelectSqlite =
    		"SELECT * FROM methods  WHERE method_class=? AND method_name=?";
    /**
     * Unquoted lower-case table and column names; the single ? takes the destination class, while
     * CallsSelectFromSqlite filters on from_class instead.
     */
    public static final String CallsSelectDstSqlite =
    		"SELECT * FROM calls WHERE dst_class=?";
    public static final String CallsSelectFromSqlite =
    		"SELECT * FROM calls WHERE from_class=?";
    /**
     * $table is not a bind parameter: a table name cannot be bound with ?, so the text must have
     * $table replaced before preparing, e.g. giving SELECT * FROM calls.
     */
    public static final String SelectSqlite =
    		"SELECT * FROM $table";
    

    /* API Hooking */
    public static final String UpdateAPIHookingTable = 
    		"UPDATE  \"APIHooking\" SET \"Counter\" = ?,\"ApkName\" = ?  WHERE \"APIName\" = ?";  
    /**
     * Selects hooking rows by Counter; UpdateAPIHookingTable binds Counter, ApkName, then APIName.
     */
    public static final String QueryAPIHookingTable =
    		"SELECT * FROM \"APIHooking\" WHERE \"Counter\" = ?";
    public static final String HOOKINGPATH = "./Config" + File.separator + "APIHOOK.txt";

    // Status
   
    public static final String STATUS ="Status";
    /**
     * Status keys and values; SUCCESS, FAIL, SAFE and DANGER are exact strings that any comparison
     * must match.
     */
    public static final String VALUE="Value";	
    public static final String DETAIL = "Detail";
    public static final String SUCCESS="Success";
    public static final String FAIL="Fail";
    public static final String SAFE = "Safe APK";
    public static final String DANGER = "Danger APK";
    /**
     * Non-ASCII literal: the source must be compiled with the encoding it was saved in, such as
     * UTF-8, or this value changes.
     */
    public static final String UNPACKED = "未加殼";
    
    /****************************************************************************************************
     * Data From Smali
     ****************************************************************************************************/	    
    
    public static final String SMALI_CODE="L([\\w]+)(\\/[\\w]+)*";
    /**
     * Matches a const instruction with one register from v0–v6 or p0–p6 and a value of word
     * characters or quotes, e.g. const-string v0, "abc"; v10 fails, because after v1 the pattern
     * needs a comma.
     */
    public static final String CONST_VALUE_SMALI = "const[-\\/][\\w\\d]+ [vp][0-6], [\\\"\\w\\d]+";
    /**
     * Anchored at the start: accepts M, one digit, a colon and grep, code, xml or safe, e.g.
     * M1:grep, or the text IP; M12:grep fails since only one digit is allowed. With find() the
     * rest of the string is unchecked.
     */
    public static final String RE_RULE = "^(M\\d:(grep|code|xml|safe)|IP)";
    /**
     * One digit, a colon, then word tokens optionally joined by |, e.g. 3:abc|def; it is
     * unanchored, so with find() the text 12:abc matches from 2:abc.
     */
    public static final String RE_TRACEBACK = "\\d:[\\w\\d]+((\\|)?[\\w\\d]+)*";
    /**
     * Smali class names without their trailing semicolon, joined by |, e.g.
     * cast:Ljava/lang/String|Landroid/os/Bundle.
     */
    public static final String RE_TRACEDOWN = "cast:L[\\w\\/]+(\\|L[\\w\\/]+)*";
    /**
     * Class, ;-> and a method name, with < and > allowed so <init> matches; the parameter
     * signature is not part of the match, e.g. Lcom/a/B;->run.
     */
    public static final String RE_FULL_SMALI_SYNTAX = "L[\\w\\/]+;->[\\w<>]+";
    public static final String RE_CLASS_SMALI_SYNTAX = "L[\\w\\/]+";
    public static final String RE_SMALI_FILE_PATH = "[\\w\\/.\\-_\\$]+.smali";
    
    
	/****************************************************************************************************
	* Permission Rule 
	****************************************************************************************************/	    
    
    
        public static final String PermissionSelectSql=
    		"SELECT * FROM \"Permission\" WHERE \"ReportId\"=? ;";
        /**
         * Binds a PermissionType, while PermissionSelectSql above binds a ReportId.
         */
        public static final String PermissionRelationSelectSql=
    		"SELECT * FROM \"PermissionRelateAPI\" WHERE \"PermissionType\"=? ;";
        /**
         * Two parameters, destination class then destination method.
         */
        public static final String CallsSelectDstSqliteSql =
    		"SELECT * FROM calls WHERE dst_class=? AND dst_method=?";
        /**
         * Five parameters: PermissionType, Function, ClassName, FromSmali, ReportId.
         */
        public static final String PermmisionRelationInsertSql =
    		"INSERT INTO \"PermissionApiMappingResult\" (\"PermissionType\",\"Function\",\"ClassName\",\"FromSmali\",\"ReportId\") VALUES(?, ?,?,?,?);";

       //@TEST 
        public static String TestApkname="app-release.apk"; //Static SmaliCode
        /**
         * Not final, like TestApkname; both currently hold the same file name and can be
         * reassigned independently.
         */
        public static String TestSmaliApkname="app-release.apk"; // Dynamic  SmaliCode
        public static final String TestInsertSql = "INSERT INTO \"Reports\" (\"Summary\") VALUES(?);";
        public static String TestDataDelSql = "DELETE FROM \"Reports\" WHERE \"ReportId\" = ?";
        public static String QuerySummarySql="SELECT \"Summary\" FROM \"Reports\" WHERE \"ReportId\" = ?";
        
    
    /**************************************************************************
     * Config Update And Insert 
     *************************************************************************/
        
  //Permission_Relation
    public static final String PermmisionRelatetionPath= "Config" +File.separator +"Permmisions.txt";
    /**
     * Spreadsheet files under Config, relative to the working directory.
     */
    public static final String PermmisionUpdatePath= "Config" +File.separator +"APILIST1.xls";
    public static final String StaticRuleUpdatePath = "Config" +File.separator +"ScanRule.xls";
    public static final String DynamicRuleUpdatePath= "Config" +File.separator +"DynamicScanRule.xls";
    
    
    /**
     * New APIHooking rows take APIName then Counter; UpdateAPIHookingTable later changes Counter
     * and ApkName by APIName.
     */
    public static final String APIHookingInsertSql=
    		"INSERT INTO \"APIHooking\" (\"APIName\",\"Counter\") VALUES(?, ?);";
    
   //Static Scan Config Insert
    public static final String CategoryInsertSql=
    		"INSERT INTO \"RuleCategory\" (\"Name\",\"DescriptionCht\",\"DescriptionEn\") VALUES(?, ?,?);";
    public static final String CMASRulesInsertSql=
    		"INSERT INTO \"CMASRules\" (\"RuleCategory\",\"DescriptionCHT\",\"DescriptionEN\",\"RuleContent\",\"Score\") VALUES(?, ?,?,?,?);";
    /**
     * Two-column insert into PermissionList; PermissionsInsertSql2 targets the same table but also
     * fills Description_Cht, so it needs three bound values.
     */
    public static final String PermmisionInsertSql=
    		"INSERT INTO \"PermissionList\" (\"PermissionName\",\"Description\") VALUES(?, ?);";
   public static final String PermissionsInsertSql2=
    		"INSERT INTO \"PermissionList\" (\"PermissionName\",\"Description\", \"Description_Cht\") VALUES(?, ?, ?);";
    
    //Permission Relation 
    public static final String PermmisionRelateInsertSql=
    		"INSERT INTO \"PermissionRelateAPI\" (\"PermissionType\",\"MethodClass\",\"Method\", \"Parameter\") VALUES(?,?, ?,?);";
    //Static Rule(filter)
    public static final String StaticRuleInsertSql=
    		"INSERT INTO \"ScanRules\" (\"Categorys\",\"Contents\",\"DescriptionCht\",\"DescriptionEn\") VALUES(?, ?,?,?);";
    
    /**
     * RuleName is bound last, after Content and both descriptions.
     */
    public static final String DynamicRuleInsertSql=
    		"INSERT INTO \"DynamicScanRule\" (\"Content\",\"DescriptionCHT\",\"DescriptionEN\",\"RuleName\") VALUES(?, ?,?,?);";
   
    
    /**************************************************************************
     * Dynamic Delete
     *************************************************************************/
     //BehaviorResult
     public static String BeHaviorResultDataDelSql = "DELETE FROM \"BehaviorResult\" WHERE \"ReportId\" = ?";
     
     //NetWorkTransport
     public static String NetWorkTransPortDataDelSql = "DELETE FROM \"NetWorkTransport\" WHERE \"ReportId\" = ?";
   
     //DynamicRule  Select
     public static final String DynamicRuleListSelectSql =
 			"SELECT * FROM \"DynamicScanRule\" ORDER BY \"DynamicScanRuleId\";";
 
     //FileWritenDelete
     public static String FileWriteDataDelSql = "DELETE FROM \"FileWrite\" WHERE \"ReportId\" = ?";
  
 
    
	/**************************************************************************
	 * Emulator Run Time
	 ********************************************8*****************************/
    public final static String EMULATORRUNTIME="120";
    
    
    /***************************************************************************
     * Path 
     *******************************************************************************/
	public static final String ApkPath = "/home/analyst/apk/";
	/**
	 * Absolute directories ending in /, so file names append directly.
	 */
	public static final String LogPath = "/home/analyst/log/";
	public static final String RuleFilePath = "Config" + File.separator + "Rule.txt";
	/**
	 * Built from parts; on Unix it yields /home/analyst/DAETest/logs/, which is DAEPATH followed
	 * by logs/.
	 */
	public static final String DefaultLogPath = "/home"+ File.separator +"analyst"+File.separator+"DAETest" +File.separator+"logs"+File.separator;
	/**
	 * Relative and ending in the separator, e.g. NormalizeLog/ on Unix.
	 */
	public static final String AndroidNormalizeLogPath   =  "NormalizeLog" + File.separator;
	public static final String AndroidDefaultConfigPath = "Config" + File.separator + "myConfig";
	
	
/**************************************************************************
	 *SQL String
	 ********************************************8*****************************/
	
	 // Behavior
	
	public static final String FileWriteInsertSql = "INSERT INTO \"FileWrite\" (\"FilePath\",\"Content\",\"ReportId\",\"SensitiveType\",\"CategoryName\") VALUES(?, ?,?,?,?);";	
	public static final String OpenURLInsertSql = "INSERT INTO \"OpenURL\" (\"URL\",\"ReportId\") VALUES(?, ?);";	
	/**
	 * Parameters: CategoryName, Content, ReportId.
	 */
	public static final String BehaviorInsertSql = "INSERT INTO \"BehaviorResult\" (\"CategoryName\",\"Content\",\"ReportId\") VALUES(?, ?,?);";	
	
	/**************************************************************************
	 *Mq Receive Only Emulator 
	 ********************************************8*****************************/
	
	public final static String MQ_RECEIVE_SELECTOR = "MessageLabel = 'Emulator'";
	/**
	 * Compile-time constant: its value, like COMMAND, is copied into classes that use it when they
	 * are compiled, so a change needs those classes rebuilt.
	 */
	public final static String MQ_SEND_TYPE = COMMAND;  //Command or Info
	/**
	 * Same text as the value inside MQ_RECEIVE_SELECTOR, so a message whose MessageLabel property
	 * carries this label passes that selector.
	 */
	public final static String MQ_SEND_LABEL = "Emulator";
	
	 /**************************************************************************
	 *Config Path
	 ********************************************8*****************************/
	
	public static final String NetWorkTransportInsert = "INSERT INTO \"NetWorkTransport\" (\"CipherSuite\",\"CertName\",\"StartTime\",\"EndTime\",\"ReportId\") VALUES(?, ?,?,?,?);";	
	public final static String LIST_PATH="Config" + File.separator +"CipherCipherList.txt";
	public final static String CERTLISTPATH="Config" + File.separator +"CipherCertList.txt";
	
	
	/**************************************************************************
	 *MitmType
	 ********************************************8*****************************/
	public static final String MitmInsertSql = "INSERT INTO \"Mitm\" (\"Request\",\"ReportId\") VALUES(?,?);";	
	/**
	 * Ends with a space so a capture file path can be appended; for mitmdump, -n starts no proxy
	 * and -r reads flows from that file.
	 */
	public static final String Mitmcommand = "mitmdump  -nr ";
	
}
