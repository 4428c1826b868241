#!/usr/bin/env bash
# Puts the classes of each unpacked AAR in target/classes, makes R and target/resources.ap_ with aapt,
# and writes the test configuration through which Robolectric finds them.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$top/target}"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$gen"
res_args=()
packages=()
for file in "$target"/aars/*.aar; do
    aar="${file%.aar}"
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file")
    if [ -f "$aar/classes.jar" ]; then
        (cd "$target/classes" && unzip -qqo "$aar/classes.jar" -x 'META-INF/*')
    fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --custom-package unnamed \
    -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" -A "$top/src/main/assets" \
    -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"

mkdir -p "$target/generated-test-resources/com/android/tools"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
PROPS
