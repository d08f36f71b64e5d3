#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the androidx AARs, builds the word-list assets and links
# all resources with Debian's aapt into R classes and resources.ap_ (read by Robolectric).
# Arguments: the build folder and the version of the npm package word-list.
set -euo pipefail
target=$1
word_list_version=$2

# Each AAR gets its own folder; its classes go beside the app's (test AARs beside the tests').
unpack() {
    mkdir -p "$2"
    for aar in "$target/aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/$1/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$2"
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

# Word lists: "wwf" from the npm package word-list, "us" from Debian's wamerican; a-z only, 2 to 24
# letters, sorted for binary search.
assets="$target/assets"
rm -rf "$assets" && mkdir -p "$assets/words"
cp -r src/main/assets/. "$assets/"
(cd "$target" && npm pack --silent "word-list@$word_list_version" > /dev/null)
tar xzf "$target/word-list-$word_list_version.tgz" -C "$target" package/words.txt
grep -xE '[a-z]{2,24}' "$target/package/words.txt" | LC_ALL=C sort -u > "$assets/words/wwf.txt"
grep -xE '[a-z]{2,24}' /usr/share/dict/american-english | LC_ALL=C sort -u > "$assets/words/us.txt"

# One aapt run makes R for the app and every AAR package; the app's res comes first and wins.
packages=""
res=()
for dir in "$target"/aar/main/*/; do
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A "$assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
