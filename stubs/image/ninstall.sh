#!/bin/sh
# The project's own launcher script (plainest working form): ninstall.sh -h <home> -d <image>
# prepares <home> for the installer (its folders and the image's description tables) and starts
# the installer's main window on it, installing from <image>/unix for this machine's architecture
# (the first code of the image's archdsc.tbl for this operating system). The installer's classes
# come from CLASSPATH; its output goes to <home>/logs/ninstall.log.
while [ $# -gt 1 ]; do
  case "$1" in
    -h) home="$2"; shift 2 ;;
    -d) image="$2"; shift 2 ;;
    *) break ;;
  esac
done
[ -n "$home" ] && [ -d "$image/unix/registry" ] || { echo "usage: ninstall.sh -h <home> -d <image>" >&2; exit 2; }
mkdir -p "$home/registry" "$home/config/.ConfigData/.tmp" "$home/logs" "$home/tmp" "$home/bin" || exit 1
for t in archdsc.tbl proddsc.tbl; do
  [ -s "$home/registry/$t" ] || cp "$image/unix/registry/$t" "$home/registry/$t" || exit 1
done
case $(uname -s) in
  Linux) os=li ;;
  AIX) os=aix ;;
  SunOS) os=sol ;;
  HP-UX) os=hp ;;
  *) os=none ;;
esac
arch=$(grep "^$os" "$image/unix/registry/archdsc.tbl" | head -1 | cut -d'|' -f1)
[ -n "$arch" ] || { echo "no packages for this operating system in $image" >&2; exit 1; }
nohup ${JAVA_HOME:+$JAVA_HOME/bin/}java OblaLia.JFrame1 -ch "$home" -dl "$image/unix" -ca "$arch" >> "$home/logs/ninstall.log" 2>&1 &
