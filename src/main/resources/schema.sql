CREATE TABLE IF NOT EXISTS "CMASRules" (
	"RuleCategory" text,
	"DescriptionCHT" text,
	"DescriptionEN" text,
	"RuleContent" text,
	"Score" text
);

CREATE TABLE IF NOT EXISTS "DynamicScanRule" (
	"DynamicScanRuleId" serial PRIMARY KEY,
	"Content" text,
	"DescriptionCHT" text,
	"DescriptionEN" text,
	"RuleName" text
);

CREATE TABLE IF NOT EXISTS "RuleCategory" (
	"Name" text,
	"DescriptionCht" text,
	"DescriptionEn" text
);

CREATE TABLE IF NOT EXISTS "ScanRules" (
	"Categorys" text,
	"Contents" text,
	"DescriptionCht" text,
	"DescriptionEn" text
);

CREATE TABLE IF NOT EXISTS "PermissionRelateAPI" (
	"PermissionType" text,
	"MethodClass" text,
	"Method" text,
	"Parameter" text
);
