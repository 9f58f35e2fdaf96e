#!/usr/bin/env bash
# Unpacks the android.support AARs that Maven copied to target/aar (target/aar-test for tests),
# puts their classes on the class path and runs Debian's aapt over the app's and their resources:
# R.java for the app, each library and com.bytedance.sdk.openadsdk, plus target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
packages=com.bytedance.sdk.openadsdk
unpack() { # $1 AAR folder, $2 classes folder
    [ -d "$1" ] || return 0
    for aar in $(find "$1" -name '*.aar' | sort); do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
        done
        if [ "$2" = $t/classes ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
        fi
    done
}
unpack $t/aar $t/classes
unpack $t/aar-test $t/test-classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    --extra-packages "$packages" -J $t/generated-sources/r -F $t/resources.ap_
