#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that Maven copied into target/aars
# (their classes into target/classes), makes R with Debian's aapt from the app's res and the AARs'
# res, and tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)
unpacked=$target/aars-unpacked
generated=$target/generated-sources/r
config=$target/test-classes/com/android/tools
rm -rf "$unpacked" "$generated"
mkdir -p "$unpacked" "$target/classes" "$generated" "$config"

resources=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id name="x"/> in values files.
        { grep -rlE '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
        resources+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # The project ships its own androidx.recyclerview.R.
        if [ "$package" != androidx.recyclerview ]; then packages+=("$package"); fi
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
if ! aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
        "${resources[@]}" -I "$framework" -J "$generated" --extra-packages "$extra" \
        -F "$target/resources.apk" > "$target/aapt.log" 2>&1; then
    cat "$target/aapt.log"
    exit 1
fi

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$base/src/main/AndroidManifest.xml" "$target/resources.apk" > "$config/test_config.properties"
