#!/usr/bin/env bash
# Unpacks the AndroidX/utilcode AARs that Maven copied into target/aars (target/test-aars for the
# test-only ones), puts their classes on the class path and makes R with Debian's aapt from the
# app's res and each AAR's res.
set -euo pipefail
t=target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
unpack() { # aar-folder classes-folder
    for a in "$1"/*/*.aar; do
        [ -e "$a" ] || continue
        d="$t/aar/$(basename "$a" .aar)"
        mkdir -p "$d" && unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
            # Kotlin finds a library's top-level functions (core-ktx's children) through its module file.
            [ -e "$j" ] && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
        done
        if [ "$2" = "$t/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
}
res=(); pkgs=()
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/aapt" -M src/main/AndroidManifest.xml \
    -S src/main/res -A src/main/assets "${res[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
