#!/usr/bin/env python3
"""Rewrites a library's res/ in place so that Debian's aapt (v1, framework API 29) links it:
<id> tags, <macro>s, fraction dimens, formats on android: attrs in styleables, ids used before they are
declared, and names newer than API 29 (folders -v30 and up, android:lStar)."""
import os, re, shutil

def _files(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.xml'):
                yield os.path.join(d, f)

def filter_dir(res):
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if (m and int(m.group(1)) >= 30) or '-watch' in d:
            shutil.rmtree(os.path.join(res, d))
    texts = {p: open(p, encoding='utf-8').read() for p in _files(res)}
    macros = {}
    for p, t in texts.items():
        for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
            macros[name] = value.strip()
    declared, used = set(), set()
    for p, t in list(texts.items()):
        if macros:
            t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
            for _ in range(3):
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)
        t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
        t = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        t = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', t)
        texts[p] = t
        declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', t))
        declared.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', t))
        used.update(re.findall(r'@\+?id/([\w.]+)', t))
    for p, t in texts.items():
        open(p, 'w', encoding='utf-8').write(t)
    ids = sorted(used - declared)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.write(''.join(f'  <item type="id" name="{i}"/>\n' for i in ids))
            f.write('</resources>\n')
