#!/usr/bin/env python3
"""Rewrites AAR res/values XML (made for aapt2) into what Debian's aapt (aapt1) accepts.
Usage: fix-res.py <res dir>...   (edits in place; idempotent)
 - <id name="x"/>            -> <item type="id" name="x"/>
 - duplicate <attr name="x"> inside one <declare-styleable>: later ones dropped
 - <attr format=".." name="android:x"/> in a styleable: format dropped (aapt1 reads it as a redefinition)
 - "@id/x" in layouts and other non-values XML -> "@+id/x" (aapt1 resolves ids in file order)
"""
import os, re, sys

ID_TAG = re.compile(r'<id(\s+name="[^"]*")\s*/>')
ID_TAG2 = re.compile(r'<id(\s+name="[^"]*")\s*>\s*</id>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)

def dedupe(m):
    seen = set()
    def one(a):
        n = a.group(1)
        if n in seen:
            return ''
        seen.add(n)
        return a.group(0)
    return m.group(1) + ATTR.sub(one, m.group(2)) + m.group(3)

ANDROID_ATTR_FMT1 = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"')
ANDROID_ATTR_FMT2 = re.compile(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"')
REF_ID = re.compile(r'"@id/')

def fix_other(path):
    with open(path, encoding='utf-8') as f:
        s = f.read()
    t = REF_ID.sub('"@+id/', s)
    if t != s:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(t)

def fix(path):
    with open(path, encoding='utf-8') as f:
        s = f.read()
    t = ID_TAG.sub(r'<item type="id"\1/>', s)
    t = ID_TAG2.sub(r'<item type="id"\1/>', t)
    t = STYLEABLE.sub(dedupe, t)
    t = ANDROID_ATTR_FMT1.sub(r'<attr name="\1"', t)
    t = ANDROID_ATTR_FMT2.sub(r'<attr name="\1"', t)
    if t != s:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(t)

for res in sys.argv[1:]:
    for d in os.listdir(res):
        for fn in os.listdir(os.path.join(res, d)):
            if fn.endswith('.xml'):
                (fix if d.startswith('values') else fix_other)(os.path.join(res, d, fn))
