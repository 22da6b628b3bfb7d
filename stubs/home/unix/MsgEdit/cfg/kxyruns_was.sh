#!/bin/ksh
# Starts the message editor server inside the application server (project template; fields between bars come from the kcienv records)
. |ROMAHOME|/roma.ksh
JAVA_HOME=|JAVA_HOME| ;export JAVA_HOME
MQ_HOME=|MQ_HOME| ;export MQ_HOME
CLASSPATH=|CANDLE_MSGEDIT_HOME|/lib/kxymsged.jar:|JMS_JAVA_PATH| ;export CLASSPATH
exec $JAVA_HOME/bin/java -Dmsgedit.config=|CANDLE_MSGEDIT_HOME|/bin/config.xml -Dmsgedit.port=|MSGEDIT_PORT| msgedit.Server "$@"
