#!/usr/bin/env python3
"""androidx.core reads R.styleable.ColorStateListItem_android_lStar on API 31 and up; the API-29 framework that
aapt links against has no android:lStar, so the filter drops it. This puts it back into every R.java:
0x01010647 (android.R.attr.lStar) goes into the ColorStateListItem array in sorted position, the indices shift."""
import os, re, sys

LSTAR = 0x01010647
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f != 'R.java':
            continue
        p = os.path.join(d, f)
        t = open(p, encoding='utf-8').read()
        m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', t)
        if not m or 'ColorStateListItem_android_lStar' in t:
            continue
        vals = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for v in vals if v < LSTAR)
        vals.insert(pos, LSTAR)
        t = t[:m.start()] + m.group(1) + ', '.join('0x%08x' % v for v in vals) + m.group(3) + t[m.end():]
        def shift(mm):
            i = int(mm.group(2))
            return mm.group(1) + str(i + 1 if i >= pos else i) + ';'
        t = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, t)
        t = t.replace('public static final int[] ColorStateListItem =',
                      'public static final int ColorStateListItem_android_lStar=%d;\n        public static final int[] ColorStateListItem =' % pos, 1)
        open(p, 'w', encoding='utf-8').write(t)
