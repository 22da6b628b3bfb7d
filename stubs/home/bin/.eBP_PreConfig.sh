#!/bin/sh
# .eBP_PreConfig.sh <home> <binarch>: the project's own post-install step of the messaging family:
# creates its work directories and makes its programs executable.
home=$1
arch=$2
common=$home/$arch/common
mkdir -p "$common/logs" "$common/ldap/dbb" "$common/CASPBackup" "$home/tmp" "$home/logs"
for d in "$common/bin" "$common/ldap/bin" "$common/apps/connectors/bin"; do
  [ -d "$d" ] && chmod 755 "$d"/*
done
echo "`date` post-install of $common done" >> "$home/logs/eBP_PreConfig.log"
