#!/bin/ksh
# Project's own script (plainest working form): runs one of the window's commands in a
# terminal window (xterm, when there is a display and xterm is installed; else directly).
#   canxterm.sh <command> <columns> <rows> <x> <y> <home> [<owner>]
# Commands: setperm (sets the permissions of the agent programs and of config/),
#           <pc>start, <pc>stop (CandleAgent start|stop <pc>),
#           unsetroot (asks for root's password; UnSetRoot -h <home> <owner> as root).
cmd=$1; w=$2; h=$3; x=$4; y=$5; home=$6; owner=$7
if [ "$cmd" != "-run" ] && [ -n "$DISPLAY" ] && command -v xterm >/dev/null 2>&1; then
  exec xterm -geometry ${w}x${h}+${x}+${y} -T "$cmd" -e ksh "$0" -run "$@"
fi
[ "$cmd" = "-run" ] && { cmd=$2; home=$7; owner=$8; }
case $cmd in
  setperm)
    echo "Setting the permissions of the agent programs under $home"
    for f in $home/*/*/bin/*; do [ -f "$f" ] && chmod 755 "$f" && echo "  $f"; done
    chmod -R a+rwX $home/config ;;
  ??start) $home/bin/CandleAgent -h $home start ${cmd%start} ;;
  ??stop)  $home/bin/CandleAgent -h $home stop ${cmd%stop} ;;
  unsetroot)
    echo "Type the root password to give the files under $home that root owns to $owner."
    su root -c "$home/bin/UnSetRoot -h $home $owner" ;;
  *) echo "canxterm.sh: unknown command $cmd"; exit 1 ;;
esac
