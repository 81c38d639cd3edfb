#!/bin/bash
# Unpacks the AAR dependencies copied to target/aars, puts their classes on the class path
# (target/classes) and links every resource with aapt into target/resources.ap_ and R.java files.
set -e
cd "$(dirname "$0")/../.."
out=target/aars; S=(); P=(belmevo.app.ui.track belmevo.app.ui.user belmevo.app.uikit)
for f in $out/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  unzip -qq -o "$d/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  # Kotlin finds a library's top-level functions (bundleOf) through its .kotlin_module file.
  unzip -qq -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d target/classes 2>/dev/null || [ $? -eq 11 ]
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither the <id/> shorthand nor a format on a framework attribute.
    find "$d/res" -name '*.xml' -path '*values*' | xargs -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$extra" -F target/resources.ap_
