#!/bin/ksh
# Toolkit sample kxmivdel.sh of the conversion samples (project data; fields between bars come from the kxc1env records)
. |CANDLE_ROMA_HOME|/roma.ksh
echo "kxmivdel: directory |KXCDIR| partition |PARTITION|"
