#!/usr/bin/env python3
"""aapt2 here predates <macro>: replace each @macro/NAME reference in a res folder by the macro's value, drop the macros.
Also drops style items whose enum value is newer than the API-29 framework-res that aapt2 links against
(android:windowLayoutInDisplayCutoutMode "always", API 30)."""
import re, sys, pathlib
res = pathlib.Path(sys.argv[1]); files = list(res.rglob('*.xml'))
for f in files:
    s = f.read_text(encoding='utf-8')
    t = re.sub(r'\s*<item name="android:windowLayoutInDisplayCutoutMode">always</item>', '', s)
    if t != s: f.write_text(t, encoding='utf-8')
macros = {}
for f in files:
    s = f.read_text(encoding='utf-8')
    if '<macro' in s:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
        f.write_text(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s), encoding='utf-8')
if macros:
    for f in files:
        s = f.read_text(encoding='utf-8')
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
        if t != s: f.write_text(t, encoding='utf-8')
