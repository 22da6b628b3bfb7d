#!/bin/ksh
# Toolkit sample kxmivcfg.sh of the conversion samples (project data; fields between bars come from the kxc1env records)
. |CANDLE_ROMA_HOME|/roma.ksh
echo "kxmivcfg: directory |KXCDIR| partition |PARTITION|"
