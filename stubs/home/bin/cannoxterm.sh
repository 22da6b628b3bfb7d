#!/bin/ksh
# Project's own script (plainest working form): the manage window's start/stop commands
# that run without a terminal window. Each maps onto the CandleAgent command line:
#   cannoxterm.sh uxstart|uxstop|ulstart|ulstop <home>
#   cannoxterm.sh umstart <home> [-o <data provider>] [-p <instance>]
#   cannoxterm.sh umstop <home> [-p <instance>]
#   cannoxterm.sh udstart|udstop <home> <DB2 instance>
#   cannoxterm.sh wlstart|wlstop <home> <agent type>
#   cannoxterm.sh startinstance|stopinstance <home> <pc> [<instance>]
# Its output goes to <home>/logs/cannoxterm.log.
cmd=$1; home=$2; shift 2
log=$home/logs/cannoxterm.log
run() { echo "`date`: CandleAgent $*" >> $log; $home/bin/CandleAgent -h $home "$@" >> $log 2>&1; }
case $cmd in
  uxstart) run start ux ;;
  uxstop)  run stop ux ;;
  ulstart) run start ul ;;
  ulstop)  run stop ul ;;
  umstart) run "$@" start um ;;
  umstop)  run "$@" stop um ;;
  udstart) run -o $1 start ud ;;
  udstop)  run -o $1 stop ud ;;
  wlstart) run -o $1 start wl ;;
  wlstop)  run -o $1 stop wl ;;
  startinstance) pc=$1; if [ -n "$2" ]; then run -o $2 start $pc; else run start $pc; fi ;;
  stopinstance)  pc=$1; if [ -n "$2" ]; then run -o $2 stop $pc; else run stop $pc; fi ;;
  *) echo "cannoxterm.sh: unknown command $cmd" >> $log; exit 1 ;;
esac
