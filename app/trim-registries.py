#!/usr/bin/env python3
# Part of the build (app/pom.xml runs it on app/target/src, the copy of the sources it compiles):
# drops from the route and module registries (com/renrazo/annotation/router) each entry whose
# page or module is not in that copy, i.e. is on out-of-build.txt. ModuleManager and SchemaHandler
# import every registry, so without this the start path waits on the last page of every area.
# The sources stay as they are; the dropped entries are printed.
import os, re, sys
src = sys.argv[1].rstrip('/') + '/'
d = src + 'com/renrazo/annotation/router/'
if not os.path.isdir(d):
    sys.exit(0)


def present(fq):
    p = src + fq.replace('.', '/')
    return os.path.exists(p + '.java') or os.path.exists(p + '.kt')


dropped = []
for f in sorted(os.listdir(d)):
    path = d + f
    lines = open(path).read().split('\n')
    bad = []
    keep = []
    for l in lines:
        m = re.match(r'import ([\w.]+);', l)
        if m and m.group(1).startswith('com.renrazo') and not present(m.group(1)):
            bad.append(m.group(1).split('.')[-1])
            continue
        keep.append(l)
    keep = [l for l in keep if not any(re.search(r'\b%s\.class' % re.escape(b), l) for b in bad)]
    if bad:
        open(path, 'w').write('\n'.join(keep))
        dropped += ['%s: %s' % (f[:-5], b) for b in bad]
print('trim-registries: %d entries whose class is out of the build' % len(dropped))
for x in dropped:
    print('  ' + x)
