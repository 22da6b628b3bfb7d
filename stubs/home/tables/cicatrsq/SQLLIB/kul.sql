-- The project's own sample product support SQL of the UNIX Logs agent (ul), applied by kdstsns.
INSERT INTO O4SRV.TAPPLPROPS VALUES ('ul', 'UNIX Logs Agent', 'KUL');
INSERT INTO O4SRV.TSITDESC VALUES ('ul_Sample_Situation', 'ul', '*IF *VALUE KUL.STATUS *EQ Down');
