#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the classpath and links every resource
# (the app's and the libraries') with aapt into R classes and target/resources.ap_.
# Usage: aapt.sh <aar dir> <target dir> <R source dir> <framework-res.apk>
set -euo pipefail
aars=$1; target=$2; gen=$3; framework=$4
out=$target/aar-unpacked
classes=$target/classes
rm -rf "$out" "$gen" "$target/merged-assets"
mkdir -p "$out" "$gen" "$classes" "$target/merged-assets"

res_args=(-S src/main/res)
packages=()
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$out/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # the library's code goes on the classpath
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qq -o "$jar" -d "$classes"
    done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/merged-assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not know three spellings that aapt2 accepts
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/merged-assets/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" \
    -A "$target/merged-assets" -J "$gen" ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_"
