#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes into target/classes (test-only AARs into target/test-classes), makes their res readable by Debian's aapt v1 and
# generates R (app, library module and each AAR package) and the resources apk target/resources.ap_.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r"

resdirs=()
packages=(com.valsazo.http.base.tool.lib_hlyj_base com.belvoro.mfjx.lib_hlyj_base)
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar")
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither API 30+ folders nor some newer forms of values
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<id name="([^"]*)"[^>]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
        -e 's/<dimen name="([^"]*)">([0-9.]+)%<\/dimen>/<item type="fraction" name="\1">\2%<\/item>/g'
      find "$dir/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's/"@id\//"@+id\//g'
      for f in $(grep -rhoE '<item type="fraction" name="[^"]*"' "$dir/res" | sed -E 's/.*name="([^"]*)"/\1/' | sort -u); do
        grep -rlF "@dimen/$f<" "$dir/res" | xargs -r sed -i "s#@dimen/$f<#@fraction/$f<#g" || true
      done
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ])
  done
  if [ -d "$dir/res" ]; then
    resdirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# AARs only the tests use (androidx.test): their classes go to target/test-classes
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test/*.aar; do
  [ -e "$target/aar/$(basename "$aar")" ] && continue
  dir=$unpacked/test-$(basename "$aar" .aar)
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$aar")
  (cd "$target/test-classes" && unzip -qqo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ])
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
