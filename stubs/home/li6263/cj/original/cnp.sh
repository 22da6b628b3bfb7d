#!/bin/ksh
# stand-in for the portal desktop client's launcher template (the product's own client is not available);
# the configuration writes it to bin/cnp.sh with the names of kcjenv settings between bars replaced by their values; it shows them
export KCJ_SERVER=|CNPSERVERNAME|
export KCJ_PSHOST=|PSHOST|
export KCJ_PSPORT=|PSPORT|
echo "portal client for server ${KCJ_SERVER} (proxy ${KCJ_PSHOST}:${KCJ_PSPORT})"
