#!/usr/bin/env python3
"""Writes R.java for each library package with only that library's symbols (its AAR R.txt),
taking the final values from the app's R.txt that aapt wrote (--output-text-symbols).
Usage: gen-lib-r.py <final R.txt> <out src dir> <pkg>=<lib R.txt> ...
"""
import os, re, sys
from collections import OrderedDict

LINE = re.compile(r'^(int\[\]|int) (\w+) (\w+) (.*)$')

def read(path):
    d = OrderedDict()
    with open(path, encoding='utf-8') as f:
        for line in f:
            m = LINE.match(line.strip())
            if m:
                d[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return d

final = read(sys.argv[1])
out = sys.argv[2]
done = set()
for spec in sys.argv[3:]:
    pkg, rtxt = spec.split('=', 1)
    if pkg in done:
        continue
    done.add(pkg)
    types = OrderedDict()
    for (typ, name), (jt, _) in read(rtxt).items():
        if (typ, name) not in final:
            continue
        fjt, val = final[(typ, name)]
        types.setdefault(typ, []).append((fjt, name, val))
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('/* generated from R.txt */\npackage %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(types):
            f.write('    public static final class %s {\n' % typ)
            for jt, name, val in types[typ]:
                f.write('        public static final %s %s = %s;\n' % (jt, name, val.replace('{', '{ ').replace('}', ' }') if jt == 'int[]' else val))
            f.write('    }\n')
        f.write('}\n')
