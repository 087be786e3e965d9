-- Platform table that TestCreditAssignDao seeds although no DAO reads it.
CREATE TABLE IF NOT EXISTS TS_CREDIT_ASSIGN (TCA_ID NUMBER(20) NOT NULL PRIMARY KEY);
