#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where compile and tests
# see them, and links the app's resources with theirs through Debian's aapt: R sources go to
# target/generated-sources/r, the resource table to target/resources.ap_, and Robolectric is told
# where both are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

res_args=()
packages=()
unpack() { # aar, folder for its classes
    local dir="$T/aar/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        local pkg
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
    fi
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# aapt v1 takes <item type="id"/> for <id/>, and no format or repeated attr in a declare-styleable.
python3 - "$T/aar" <<'EOF'
import glob, re, sys
for path in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    def styleable(m):
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, new, flags=re.S)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
EOF

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
    --extra-packages "$extra" --custom-package com.selrirel.ukrainkeyboard \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/$T/assets
android_custom_package=com.selrirel.ukrainkeyboard
EOF
