# Rewrites the AARs' res/values XML (written for aapt2) into what Debian's aapt v1 reads:
# <id name="x"/> becomes <item type="id" name="x"/>; an android: attr in a declare-styleable
# loses the format that would redefine it; an attr listed twice in one declare-styleable is kept
# once. Run on target/aar after the AARs are unpacked.
import glob
import re
import sys

root = sys.argv[1]
for path in glob.glob(root + '/*/res/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(match):
        seen = set()

        def attr(m):
            tag = m.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name.startswith('android:'):
                tag = re.sub(r'\s*format="[^"]*"', '', tag)
            if name in seen:
                return ''
            seen.add(name)
            return tag

        return re.sub(r'<attr\b[^>]*/>', attr, match.group(0))

    fixed = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, fixed, flags=re.S)
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)
