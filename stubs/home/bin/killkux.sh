#!/bin/ksh
# Project's own script (plainest working form): stops the UNIX OS agent of this home. It
# sends TERM to the agent processes recorded for this host in config/.ConfigData/RunInfo
# (records host|ux|pid|instance|arch|); exit 0 when each one was signalled.
home=$(cd "$(dirname "$0")/.." && pwd)
host=$(hostname); host=${host%%.*}
rc=0
for pid in $(grep "^$host|ux|" $home/config/.ConfigData/RunInfo | cut -d'|' -f3); do
  kill -15 $pid || rc=1
done
exit $rc
