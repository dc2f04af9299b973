#!/usr/bin/env bash
# Compiles the app's resources together with those of every unpacked AAR, using Debian's aapt, into
# target/resources.ap_ (read by Robolectric) and one R class per package under generated-sources/r.
# Each AAR that Maven copied to target/aar is first unpacked into a folder of its own name.
set -euo pipefail
target=$(cd "$1" && pwd)
for file in "$target"/aar/*.aar; do
    dir=${file%.aar}
    [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$file")
done
gen=$target/generated-sources/r
mkdir -p "$gen"
args=(-S src/main/res -S stubs/android/res)
packages=com.ldlywt.colorful
for aar in "$target"/aar/*/; do
    if [ -d "$aar/res" ]; then
        # This aapt reads <item type="id"/> but not the short <id/> form that newer AARs use.
        find "$aar/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        args+=(-S "$aar/res")
    fi
    packages+=:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m -M src/main/AndroidManifest.xml "${args[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages"
