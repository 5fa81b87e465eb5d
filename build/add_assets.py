#!/usr/bin/env python3
"""Adds to the resource package the assets whose names aapt refuses (names that are not ASCII)."""
import os, sys, zipfile

assets, apk = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk, 'a') as z:
    have = set(z.namelist())
    for d, _, fs in os.walk(assets):
        for f in fs:
            p = os.path.join(d, f)
            name = 'assets/' + os.path.relpath(p, assets).replace(os.sep, '/')
            if not name.isascii() and name not in have:
                z.write(p, name)
