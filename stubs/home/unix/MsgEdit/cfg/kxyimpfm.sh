#!/bin/ksh
# Imports message formats into the directory (project template; fields between bars come from the kcienv records)
. |ROMAHOME|/roma.ksh
JAVA_HOME=|JAVA_HOME| ;export JAVA_HOME
exec $JAVA_HOME/bin/java -cp |CANDLE_MSGEDIT_HOME|/lib/kxymsged.jar msgedit.ImportFormats -url |KXCDIR| "$@"
