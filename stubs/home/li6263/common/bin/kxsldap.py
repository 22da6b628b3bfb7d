#!/usr/bin/env python3
# Stand-in for the messaging family's directory server and its tools (kxsserv, ldapadd,
# ldapmodify, ldapdelete, ldapsearch, ldapback, kxsldcnv, krrcheck, krrimp, krrexp, krrdel,
# kucenc). The named scripts next to this one, and those in <home>/roma/<arch>/ldap/bin, call
# it with their own name first.
#
# kxsserv -p PORT -f CNF   stays running, listening on 127.0.0.1:PORT only. It keeps the
#                          entries as LDIF in <directory of CNF>/kxsdata.dbb (plus NEXTID), or in
#                          the CNF's "directory" path, and registers itself as "pid CNF" in
#                          <directory of CNF>/../run/PORT while it runs.
# The tools send their request to that server (always 127.0.0.1, whatever -h says) and print
# its answer; exit codes as LDAP: 0, 32 no such entry, 49 bad credentials, 50 no bind for a
# change, 68 entry exists, 81 server down, 1 other.
# kxsldcnv IN OUT          joins folded LDIF lines, drops CRs and comments (no server needed).
# kucenc KEY TEXT          prints TEXT enciphered with KEY (hex) (no server needed).
# Repository (krr*) objects are entries cn=<name>,ou=MDR,<context>; an .mdr file holds
# records "name: N" + "attr: value" lines separated by blank lines.
import base64, fnmatch, hashlib, json, os, signal, socket, sys, time

def parse_ldif(text):
    recs, cur, lines = [], [], []
    for raw in text.replace('\r', '').split('\n'):
        if raw.startswith(' ') and lines:
            lines[-1] += raw[1:]
        else:
            lines.append(raw)
    for l in lines + ['']:
        if l.startswith('#'):
            continue
        if l.strip() == '':
            if cur:
                recs.append(cur)
            cur = []
            continue
        if ':' not in l:
            cur.append((l.strip(), ''))
            continue
        a, v = l.split(':', 1)
        if v.startswith(':'):
            v = base64.b64decode(v[1:].strip()).decode('utf-8', 'replace')
        cur.append((a.strip(), v.strip()))
    return recs

def ndn(dn):
    return ','.join(p.strip().lower() for p in dn.split(','))

def to_ldif(dn, attrs):
    return 'dn: ' + dn + '\n' + ''.join('%s: %s\n' % av for av in attrs) + '\n'

# ---- filters ------------------------------------------------------------------------------
def parse_filter(s):
    s = s.strip()
    if not s.startswith('('):
        s = '(' + s + ')'
    f, i = _pf(s, 0)
    return f

def _pf(s, i):
    assert s[i] == '('
    i += 1
    if s[i] in '&|!':
        op, i, subs = s[i], i + 1, []
        while s[i] == '(':
            sub, i = _pf(s, i)
            subs.append(sub)
        return (op, subs), i + 1
    j = s.index(')', i)
    a, v = s[i:j].split('=', 1)
    return ('=', a.strip().lower(), v), j + 1

def match(f, attrs):
    if f[0] == '&':
        return all(match(x, attrs) for x in f[1])
    if f[0] == '|':
        return any(match(x, attrs) for x in f[1])
    if f[0] == '!':
        return not match(f[1][0], attrs)
    vals = [v.lower() for a, v in attrs if a.lower() == f[1]]
    if f[2] == '*':
        return bool(vals)
    return any(fnmatch.fnmatchcase(v, f[2].lower()) for v in vals)

# ---- the server ---------------------------------------------------------------------------
class Store:
    def __init__(self, cnf):
        self.conf = {}
        for l in open(cnf):
            l = l.strip()
            if l and not l.startswith('#') and ' ' in l:
                k, v = l.split(None, 1)
                self.conf[k.lower()] = v.strip()
        self.dir = self.conf.get('directory', os.path.dirname(os.path.abspath(cnf)))
        os.makedirs(self.dir, exist_ok=True)
        self.file = os.path.join(self.dir, 'kxsdata.dbb')

    def load(self):
        self.ents = {}
        if os.path.exists(self.file):
            for r in parse_ldif(open(self.file).read()):
                self.ents[ndn(r[0][1])] = (r[0][1], r[1:])

    def save(self, added=0):
        with open(self.file + '.new', 'w') as f:
            for dn, at in self.ents.values():
                f.write(to_ldif(dn, at))
        os.replace(self.file + '.new', self.file)
        nid = os.path.join(self.dir, 'NEXTID')
        n = int(open(nid).read() or 0) if os.path.exists(nid) else 1
        open(nid, 'w').write(str(n + added) + '\n')

    def authok(self, req):
        d, w = req.get('D'), req.get('w')
        if d is None:
            return 50
        if '=' not in d:
            d = 'cn=' + d   # the krr tools take a bare user id
        if ndn(d) == ndn(self.conf.get('adminid', '')) and w == self.conf.get('adminpw'):
            return 0
        return 49

    def handle(self, req):
        self.load()
        tool, out, rc = req['tool'], [], 0
        if tool in ('ldapadd', 'ldapmodify', 'ldapdelete', 'ldapback', 'krrimp', 'krrdel'):
            rc = self.authok(req)
            if rc:
                return rc, 'ldap_bind: %s (%d)\n' % ('Invalid credentials' if rc == 49 else
                                                    'Insufficient access', rc)
        if tool in ('ldapadd', 'ldapmodify'):
            rc = self.change(parse_ldif(req['ldif']), tool == 'ldapadd' or req.get('a'),
                             req.get('c'), out)
        elif tool == 'ldapdelete':
            for dn in req['dns']:
                if self.ents.pop(ndn(dn), None) is None:
                    out.append('ldap_delete %s: No such object (32)\n' % dn)
                    rc = 32
                else:
                    out.append('deleting entry "%s"\n' % dn)
            self.save()
        elif tool in ('ldapsearch', 'ldapback'):
            f = parse_filter(req.get('filter') or '(objectclass=*)')
            base, n = ndn(req.get('b') or ''), 0
            for k, (dn, at) in self.ents.items():
                if base and not (k == base or k.endswith(',' + base)):
                    continue
                if req.get('s') == 'base' and k != base:
                    continue
                if req.get('s') == 'one' and k.count(',') != base.count(',') + 1 + (0 if base else -1):
                    continue
                if match(f, at):
                    out.append(to_ldif(dn, at))
                    n += 1
                    if req.get('z') and n >= int(req['z']):
                        rc = 4
                        break
        else:
            rc = self.repository(tool, req, out)
        return rc, ''.join(out)

    def change(self, recs, adding, cont, out):
        rc, added = 0, 0
        for r in recs:
            if r[0][0].lower() != 'dn':
                out.append('ldif: record without dn skipped\n')
                rc = rc or 1
                continue
            dn, k = r[0][1], ndn(r[0][1])
            body = r[1:]
            ct = 'add' if adding else 'replace'
            if body and body[0][0].lower() == 'changetype':
                ct, body = body[0][1].lower(), body[1:]
            err = 0
            if ct == 'add':
                if k in self.ents:
                    out.append('ldap_add %s: Already exists (68)\n' % dn)
                    err = 68
                else:
                    self.ents[k] = (dn, body)
                    added += 1
                    out.append('adding new entry "%s"\n' % dn)
            elif ct == 'delete':
                if self.ents.pop(k, None) is None:
                    err = 32
                out.append('deleting entry "%s"\n' % dn)
            elif ct == 'replace':
                # a plain entry given to ldapmodify replaces the attributes it names
                old = self.ents.get(k, (dn, []))[1]
                names = set(a.lower() for a, v in body)
                self.ents[k] = (dn, [av for av in old if av[0].lower() not in names] + body)
                out.append('modifying entry "%s"\n' % dn)
            elif ct == 'modify':
                if k not in self.ents:
                    err = 32
                else:
                    at, op, name = list(self.ents[k][1]), None, None
                    for a, v in body + [('-', '')]:
                        if a == '-':
                            op = None
                        elif op is None:
                            op, name = a.lower(), v
                            if op in ('replace', 'delete'):
                                at = [x for x in at if x[0].lower() != name.lower()]
                        elif op in ('replace', 'add'):
                            at.append((a, v))
                    self.ents[k] = (self.ents[k][0], at)
                    out.append('modifying entry "%s"\n' % dn)
            if err:
                if err == 32:
                    out.append('ldap_%s %s: No such object (32)\n' % (ct, dn))
                if rc in (0, 68):
                    rc = err
                if not cont:
                    break
        self.save(added)
        return rc

    def repository(self, tool, req, out):
        ctx = ndn(req.get('ctx') or '')
        sub = 'ou=mdr' + (',' + ctx if ctx else '')
        mine = [(k, v) for k, v in self.ents.items() if k.endswith(',' + sub)]
        masks = req.get('masks') or ['*']
        sel = [(k, v) for k, v in mine
               if any(fnmatch.fnmatchcase(k.split(',')[0][3:], m.lower()) for m in masks)]
        if tool == 'krrcheck':
            bad = [v[0] for k, v in mine if not any(a.lower() == 'krrdata' for a, x in v[1])]
            for dn in bad:
                out.append('krrcheck: object without data: %s\n' % dn)
            out.append('krrcheck: context "%s": %d objects checked, %d errors\n'
                       % (req.get('ctx') or '', len(mine), len(bad)))
            return 1 if bad else 0
        if tool == 'krrexp':
            recs = ''.join('name: %s\n' % v[0].split(',')[0].split('=', 1)[1]
                           + ''.join('%s: %s\n' % av for av in v[1]
                                     if av[0].lower() not in ('objectclass', 'cn'))
                           + '\n' for k, v in sel)
            open(req['f'], 'w').write(recs)
            out.append('krrexp: %d objects exported to %s\n' % (len(sel), req['f']))
            return 0
        if tool == 'krrdel':
            for k, v in sel:
                del self.ents[k]
                out.append('krrdel: deleted %s\n' % v[0])
            self.save()
            out.append('krrdel: %d objects deleted\n' % len(sel))
            return 0
        if tool == 'krrimp':
            if not os.path.exists(req.get('f') or ''):
                out.append('krrimp: cannot read %s\n' % req.get('f'))
                return 1
            n, skipped = 0, 0
            for r in parse_ldif(open(req['f']).read()):
                name = [v for a, v in r if a.lower() == 'name']
                if not name:
                    continue
                dn = 'cn=%s,ou=MDR%s' % (name[0], (',' + req['ctx']) if req.get('ctx') else '')
                if ndn(dn) in self.ents and not req.get('o'):
                    out.append('krrimp: %s exists, not overwritten\n' % name[0])
                    skipped += 1
                    continue
                self.ents[ndn(dn)] = (dn, [('objectclass', 'krrObject'), ('cn', name[0])]
                                      + [av for av in r if av[0].lower() != 'name'])
                n += 1
            self.save(n)
            out.append('krrimp: %d objects imported, %d skipped\n' % (n, skipped))
            return 0
        out.append('%s: unknown request\n' % tool)
        return 1

def serve(args):
    port = int(args[args.index('-p') + 1])
    cnf = args[args.index('-f') + 1]
    st = Store(cnf)
    logdir = st.conf.get('logdir', st.dir)
    os.makedirs(logdir, exist_ok=True)
    log = open(os.path.join(logdir, 'kxsserv.log'), 'a', buffering=1)
    fd = os.open(os.devnull, os.O_RDWR)
    for i in (0, 1, 2):
        os.dup2(fd if i == 0 else log.fileno(), i)
    s = socket.socket()
    s.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    try:
        s.bind(('127.0.0.1', port))
    except OSError as e:
        log.write('%s kxsserv: cannot listen on port %d: %s\n' % (time.ctime(), port, e))
        sys.exit(1)
    s.listen(5)
    # while it runs, the server is registered as "pid cnf" in <directory of CNF>/../run/<port>
    rundir = os.path.join(os.path.dirname(os.path.abspath(cnf)), '..', 'run')
    os.makedirs(rundir, exist_ok=True)
    rec = os.path.join(rundir, str(port))
    with open(rec, 'w') as f:
        f.write('%d %s\n' % (os.getpid(), cnf))
    signal.signal(signal.SIGTERM, lambda n, fr: (os.path.exists(rec) and os.remove(rec), sys.exit(0)))
    log.write('%s kxsserv: started on port %d, store %s\n' % (time.ctime(), port, st.file))
    while True:
        c, _ = s.accept()
        with c, c.makefile('rw') as f:
            try:
                req = json.loads(f.readline())
                rc, out = st.handle(req)
            except Exception as e:
                rc, out = 1, 'kxsserv: %s\n' % e
            log.write('%s %s rc=%d\n' % (time.ctime(), req.get('tool'), rc))
            f.write(json.dumps({'rc': rc, 'out': out}) + '\n')

# ---- the tools ----------------------------------------------------------------------------
def opts(args, withval):
    o, rest, i = {}, [], 0
    while i < len(args):
        a = args[i]
        if a == '-ctx':
            nxt = args[i + 1] if i + 1 < len(args) else ''
            o['ctx'] = '' if nxt.startswith('-') else nxt
            i += 1 if nxt.startswith('-') or not nxt else 2
            continue
        if a.startswith('-') and len(a) == 2 and a[1] in withval:
            o[a[1]] = args[i + 1] if i + 1 < len(args) else ''
            i += 2
            continue
        if a.startswith('-') and len(a) == 2:
            o[a[1]] = True
        else:
            rest.append(a)
        i += 1
    return o, rest

def ask(req, port):
    try:
        c = socket.create_connection(('127.0.0.1', int(port)), timeout=30)
    except (OSError, ValueError):
        sys.stderr.write("ldap_bind: Can't contact LDAP server (81)\n")
        return 81
    with c, c.makefile('rw') as f:
        f.write(json.dumps(req) + '\n')
        f.flush()
        ans = json.loads(f.readline())
    sys.stdout.write(ans['out'])
    return ans['rc']

def tool(name, args):
    o, rest = opts(args, 'hpDwfbszHf')
    req = {'tool': name, 'D': o.get('D'), 'w': o.get('w'), 'a': o.get('a'), 'c': o.get('c'),
           'o': o.get('o'), 'ctx': o.get('ctx'), 'b': o.get('b'), 's': o.get('s'),
           'z': o.get('z'), 'f': o.get('f')}
    if name in ('ldapadd', 'ldapmodify'):
        req['ldif'] = open(o['f']).read() if o.get('f') else sys.stdin.read()
    elif name == 'ldapdelete':
        req['dns'] = rest
    elif name == 'ldapsearch':
        req['filter'] = rest[0] if rest else None
    elif name in ('krrexp', 'krrdel'):
        masks = [m for m in rest if m not in ('-n', '-m')]
        req['masks'] = masks or None
        if req['f']:
            req['f'] = os.path.abspath(req['f'])
    elif name == 'krrimp' and req['f']:
        req['f'] = os.path.abspath(req['f'])
    return ask(req, o.get('p') or '389')

def kxsldcnv(args):
    if len(args) < 2 or not os.path.isfile(args[0]):
        sys.stderr.write('usage: kxsldcnv <ldif in> <ldif out>\n')
        return 1
    recs = parse_ldif(open(args[0]).read())
    if any(r[0][0].lower() != 'dn' for r in recs):
        sys.stderr.write('kxsldcnv: %s: entry without dn\n' % args[0])
        return 1
    open(args[1], 'w').write(''.join('dn: %s\n' % r[0][1] + ''.join('%s: %s\n' % av
                                      for av in r[1:]) + '\n' for r in recs))
    return 0

def kucenc(args):
    if len(args) < 2:
        sys.stderr.write('usage: kucenc <key> <text>\n')
        return 1
    data, pad, n = args[1].encode(), b'', 0
    while len(pad) < len(data):
        pad += hashlib.sha256(('%s:%d' % (args[0], n)).encode()).digest()
        n += 1
    print(bytes(a ^ b for a, b in zip(data, pad)).hex())
    return 0

if __name__ == '__main__':
    name, args = sys.argv[1], sys.argv[2:]
    if name == 'kxsserv':
        serve(args)
    elif name == 'kxsldcnv':
        sys.exit(kxsldcnv(args))
    elif name == 'kucenc':
        sys.exit(kucenc(args))
    else:
        sys.exit(tool(name, args))
