#!/usr/bin/env python3
"""Lays out the sources the build compiles: every file of src/main/java less those named in
build/left-out.txt (one path a line, relative to src/main/java, a tab and the reason after it),
as a tree of symbolic links that kotlinc and javac both read. The class folders named after it are
emptied first, so that no class of an earlier build stands in for a file now left out.
Usage: sources.py <basedir> <out dir> [class dir ...]
LEFT_OUT in the environment names another list to use instead (a developer's trial build)."""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
for stale in sys.argv[3:]:
    shutil.rmtree(stale, ignore_errors=True)
src = os.path.join(base, 'src', 'main', 'java')
left_out = set()
with open(os.environ.get('LEFT_OUT') or os.path.join(base, 'build', 'left-out.txt'), encoding='utf-8') as f:
    for line in f:
        path = line.split('\t', 1)[0].strip()
        if path and not path.startswith('#'):
            left_out.add(path)
shutil.rmtree(out, ignore_errors=True)
count = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel in left_out:
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(root, name), dest)
        count += 1
print('sources: %d files in the build, %d left out' % (count, len(left_out)))
