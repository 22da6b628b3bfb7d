-- The project's own sample product support SQL of the UNIX OS agent (ux), applied by kdstsns.
INSERT INTO O4SRV.TAPPLPROPS VALUES ('ux', 'UNIX OS Agent', 'KUX');
INSERT INTO O4SRV.TSITDESC VALUES ('ux_Sample_Situation', 'ux', '*IF *VALUE KUX.STATUS *EQ Down');
