#!/bin/sh
# Build step: unpacks the Android libraries that Maven copied to target/libs (their classes go to
# target/classes) and compiles the app's resources with theirs into target/app-res.apk, with the
# R classes in target/generated-sources/r.
set -e
target=$1
mkdir -p "$target/classes" "$target/generated-sources/r"
res=""
for lib in "$target"/libs/*.aar "$target"/libs/*.jar; do
    jar=$lib
    if [ "${lib%.aar}" != "$lib" ]; then
        mkdir -p "${lib%.aar}"
        (cd "${lib%.aar}" && jar xf "$lib")
        jar=${lib%.aar}/classes.jar
        if [ -d "${lib%.aar}/res" ]; then
            res="$res -S ${lib%.aar}/res"
        fi
    fi
    (cd "$target/classes" && jar xf "$jar")
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res $res -A src/main/assets \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.compat:android.support.v7.cardview:android.support.coordinatorlayout:android.support.v7.recyclerview \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/app-res.apk"
