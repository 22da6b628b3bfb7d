#!/usr/bin/env python3
# Stand-in for the CASP Directory server (kxsserv) and its LDAP tools (ldapadd, ldapmodify,
# ldapsearch, ldapdelete, ldapback, kxsldcnv): one logic file that the small wrapper scripts of
# the same names call as "kxsldap.py <tool> <args>". It does the real work on this machine with
# no network: the server keeps its entries in a plain LDIF file, <directory>/entries.ldif, where
# <directory> is named in its configuration file (-f, lines "directory <path>", "adminid <id>",
# "adminpw <pw>"); while it runs it registers itself in <this dir>/../run/<port> ("pid cnf"), and
# the tools reach the server of the port given with -p through that record (exit 91 when no
# server runs there). Exit codes as the real tools: 49 bad credentials, 68 entry exists,
# 32 no such entry, 91 cannot contact the server.
import fnmatch, os, re, signal, sys, time

RUN = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "run")


def opts(args, flags):
    o, rest, i = {}, [], 0
    while i < len(args):
        a = args[i]
        if a in flags:
            o[a] = args[i + 1] if i + 1 < len(args) else ""
            i += 2
        elif a.startswith("-") and len(a) > 1:
            o[a] = True
            i += 1
        else:
            rest.append(a)
            i += 1
    return o, rest


def read_cnf(path):
    cnf = {}
    for line in open(path):
        line = line.strip()
        if line and not line.startswith("#"):
            k, _, v = line.partition(" ")
            cnf[k.lower()] = v.strip()
    return cnf


def parse_ldif(text):
    recs = []
    for block in re.split(r"\n\s*\n", text.replace("\r\n", "\n")):
        block = re.sub(r"\n ", "", block)
        rec = [l.split(":", 1) for l in block.split("\n") if l.strip() and not l.startswith("#") and ":" in l]
        rec = [(k.strip(), v.strip()) for k, v in rec]
        if rec and rec[0][0].lower() == "dn":
            recs.append(rec)
    return recs


def norm(dn):
    return ",".join(p.strip().lower() for p in dn.split(","))


class Store:
    def __init__(self, port):
        rec = os.path.join(RUN, str(port))
        try:
            pid, cnf = open(rec).read().split()
            os.kill(int(pid), 0)
        except Exception:
            sys.stderr.write("ldap_bind: Can't contact LDAP server (port %s)\n" % port)
            sys.exit(91)
        self.cnf = read_cnf(cnf)
        self.path = os.path.join(self.cnf.get("directory", "."), "entries.ldif")
        self.entries = {}
        if os.path.exists(self.path):
            for r in parse_ldif(open(self.path).read()):
                self.entries[norm(r[0][1])] = r

    def bind(self, dn, pw):
        uid, upw = self.cnf.get("adminid", ""), self.cnf.get("adminpw", "")
        if (uid or upw) and (norm(dn or "") != norm("cn=" + uid) or pw != upw):
            sys.stderr.write("ldap_bind: Invalid credentials\n")
            sys.exit(49)

    def save(self):
        with open(self.path, "w") as f:
            for r in self.entries.values():
                f.write("".join("%s: %s\n" % kv for kv in r) + "\n")


def match(rec, flt):
    flt = flt.strip()
    if flt.startswith("(") and flt.endswith(")"):
        flt = flt[1:-1]
    if flt[:1] in "&|!":
        parts, depth, start = [], 0, None
        for i, c in enumerate(flt[1:], 1):
            if c == "(":
                depth += 1
                start = i if depth == 1 else start
            elif c == ")":
                depth -= 1
                if depth == 0:
                    parts.append(flt[start:i + 1])
        res = [match(rec, p) for p in parts]
        return all(res) if flt[0] == "&" else any(res) if flt[0] == "|" else not res[0]
    attr, _, val = flt.partition("=")
    vals = [v for k, v in rec if k.lower() == attr.strip().lower()]
    return any(fnmatch.fnmatchcase(v.lower(), val.strip().lower()) for v in vals)


def kxsserv(args):
    o, _ = opts(args, ("-p", "-f"))
    port = o.get("-p", "389")
    cnf = read_cnf(o["-f"])
    os.makedirs(cnf.get("directory", "."), exist_ok=True)
    os.makedirs(RUN, exist_ok=True)
    rec = os.path.join(RUN, port)
    with open(rec, "w") as f:
        f.write("%d %s\n" % (os.getpid(), os.path.abspath(o["-f"])))

    def stop(*_):
        if os.path.exists(rec) and open(rec).read().split()[0] == str(os.getpid()):
            os.remove(rec)
        sys.exit(0)
    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    while True:
        time.sleep(60)


def change(tool, args):
    o, rest = opts(args, ("-h", "-p", "-D", "-w", "-f"))
    st = Store(o.get("-p", "389"))
    st.bind(o.get("-D"), o.get("-w"))
    if tool == "ldapdelete" and "-f" not in o:
        recs = [[("dn", d)] for d in rest]
    else:
        text = open(o["-f"]).read() if "-f" in o else sys.stdin.read()
        recs = parse_ldif(text) if tool != "ldapdelete" else [[("dn", l.strip())] for l in text.splitlines() if l.strip()]
    rc = 0
    for rec in recs:
        dn, key = rec[0][1], norm(rec[0][1])
        ct = dict((k.lower(), v) for k, v in rec).get("changetype", "delete" if tool == "ldapdelete" else "add" if tool == "ldapadd" else "replace")
        body = [(k, v) for k, v in rec[1:] if k.lower() != "changetype"]
        err = 0
        if ct == "add":
            if key in st.entries:
                err = 68
            else:
                st.entries[key] = rec[:1] + body
                print("adding new entry %s" % dn)
        elif ct == "delete":
            if key not in st.entries:
                err = 32
            else:
                del st.entries[key]
                print("deleting entry %s" % dn)
        elif ct == "replace":
            st.entries[key] = rec[:1] + body
            print("modifying entry %s" % dn)
        elif ct == "modify":
            if key not in st.entries:
                err = 32
            else:
                cur, op = st.entries[key], None
                for k, v in body:
                    if k.lower() in ("add", "replace", "delete"):
                        op, name = k.lower(), v.lower()
                        if op in ("replace", "delete"):
                            cur = [kv for kv in cur if kv[0].lower() != name or kv[0].lower() == "dn"]
                    elif k != "-" and op in ("add", "replace"):
                        cur.append((k, v))
                st.entries[key] = cur
                print("modifying entry %s" % dn)
        if err:
            msg = {68: "Already exists", 32: "No such object"}[err]
            sys.stderr.write("%s: %s (%s)\n" % (tool.replace("ldap", "ldap_"), msg, dn))
            rc = err
            if "-c" not in o:
                break
    st.save()
    return rc


def search(args, backup=False):
    o, rest = opts(args, ("-h", "-p", "-D", "-w", "-b", "-s", "-z"))
    st = Store(o.get("-p", "389"))
    if backup:
        st.bind(o.get("-D"), o.get("-w"))
    base, scope = norm(o.get("-b", "")), o.get("-s", "sub")
    flt = rest[0] if rest else "(objectclass=*)"
    limit, n = int(o.get("-z", "0") or 0), 0
    for key, rec in st.entries.items():
        depth = key.count(",") - base.count(",") if base else 0
        if base and not (key == base or key.endswith("," + base)):
            continue
        if (scope == "base" and key != base) or (scope == "one" and depth != 1):
            continue
        if backup or match(rec, flt):
            print("".join("%s: %s\n" % kv for kv in rec))
            n += 1
            if limit and n >= limit:
                break
    return 0


def kxsldcnv(args):
    if len(args) < 2 or not os.path.exists(args[0]):
        sys.stderr.write("usage: kxsldcnv <ldif in> <ldif out>\n")
        return 1
    with open(args[1], "w") as f:
        for r in parse_ldif(open(args[0]).read()):
            f.write("".join("%s: %s\n" % kv for kv in r) + "\n")
    return 0


if __name__ == "__main__":
    tool, args = sys.argv[1], sys.argv[2:]
    if tool == "kxsserv":
        kxsserv(args)
    elif tool in ("ldapadd", "ldapmodify", "ldapdelete"):
        sys.exit(change(tool, args))
    elif tool in ("ldapsearch", "ldapback"):
        sys.exit(search(args, tool == "ldapback"))
    elif tool == "kxsldcnv":
        sys.exit(kxsldcnv(args))
    sys.exit("unknown tool " + tool)
