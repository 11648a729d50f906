#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aars, puts their
# classes into target/classes, links their res/ and the app's with aapt2 against Debian's API 29
# framework-res.apk (every app resource gets the id the committed R.java names), compiles the
# libraries' R classes, and tells Robolectric where the linked apk is.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/res-build
rm -rf "$out"
mkdir -p "$out/flat" "$out/gen" target/classes target/test-classes/com/android/tools
links=()
packages=()
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
        links+=(-R "$out/flat/$name.zip")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
# "class X" opens a resource type; "int name = 0x..." gives that resource its id.
awk '/ class [a-z]+ /{type=$5} /int [A-Za-z0-9_]+ = 0x/{sub(";", "", $7); print "com.ralnefen.learnspanishspeaking:" type "/" $5 " = " $7}' \
    src/main/java/com/ralnefen/learnspanishspeaking/R.java > "$out/ids.txt"
aapt2 link -o target/app.ap_ --manifest src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets --auto-add-overlay \
    "${links[@]}" -R "$out/flat/app.zip" --java "$out/gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --stable-ids "$out/ids.txt"
# The committed R.java is the app's R.
rm "$out/gen/com/ralnefen/learnspanishspeaking/R.java"
javac -nowarn -d target/classes $(find "$out/gen" -name R.java)
echo "android_resource_apk=$(pwd)/target/app.ap_" > target/test-classes/com/android/tools/test_config.properties
