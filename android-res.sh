#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs listed in pom.xml into target/aar/. It
#  1. unpacks every AAR: classes.jar and libs/*.jar go into target/classes (so they are on the
#     compile and test classpath); res/ is patched so that Debian's aapt (Android 10, API 29) takes it;
#  2. runs aapt -> target/resources.ap_ and the app's R.java, writes one R class per library package
#     (the names in the library's R.txt, values from the app's R.txt) and compiles them all into
#     target/classes;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
# After removing an AAR from pom.xml run `mvn clean`.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)

# 1. unpack + patch AARs (only when the set of .aar files changed)
ls $T/aar/*.aar > $T/aar.list
STALE=$(sed -E 's#.*/(.*)-[0-9][^/]*\.aar$#\1#' $T/aar.list | sort | uniq -d)
if [ -n "$STALE" ]; then echo "android-res.sh: several versions of: $STALE -- run mvn clean" >&2; exit 1; fi
if ! cmp -s $T/aar.list $T/aar/.unpacked; then
  mkdir -p $T/classes
  for aar in $(cat $T/aar.list); do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
    done
    rm -rf "$d"/res/*-v[3-9][0-9]   # API 30+ resources need framework symbols missing from API 29
  done
  # aapt2-only syntax -> aapt syntax: <macro> (expanded), <id/>, fraction <dimen>, framework attrs
  # re-declared with a format, android:lStar (API 31; renamed so R.styleable.*_android_lStar still
  # exists), forward references to ids that are declared further down a layout.
  cat $T/aar/*/res/values/values.xml 2>/dev/null |
    perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > $T/aar/macros.tsv
  find $T/aar/*/res -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    BEGIN { open M, "<", "'$T'/aar/macros.tsv"; while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
    s/<macro [^>]*>[^<]*<\/macro>//g;
    s/\@macro\/(\w+)/$m{$1}/g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]+)">([-\d.]+%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
    s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
    s/<attr name="android:lStar"\s*\/>/<attr format="float" name="android_lStar"\/>/g;
    s/"\@id\//"\@+id\//g;'
  cp $T/aar.list $T/aar/.unpacked
  rm -f $T/resources.ap_
fi

# 2. resources + R classes (only when the app's res/ or manifest changed, or after step 1)
if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res $MANIFEST -newer $T/resources.ap_ | head -1)" ]; then
  rm -rf $T/r-src && mkdir -p $T/r-src
  S=""
  for r in $T/aar/*/res; do S="$S -S $r"; done
  aapt package -f -m --auto-add-overlay -M $MANIFEST -S src/main/res $S -I $FW \
    -J $T/r-src -F $T/resources.ap_ --output-text-symbols $T/r-src
  for d in $T/aar/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" != "$APP_PKG" ] || continue
    [ ! -f "src/main/java/${pkg//.//}/R.java" ] || continue   # first-commit R class (coil.base)
    mkdir -p "$T/r-src/${pkg//.//}"
    awk -v pkg="$pkg" '
      NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
      (($2 " " $3) in val) && !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
      END { printf "package %s;\n\npublic final class R {\n", pkg
            for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
            print "}" }' $T/r-src/R.txt "$d/R.txt" > "$T/r-src/${pkg//.//}/R.java"
  done
  # this project's modules without an R source share the app's resources, as a merged build gives them
  for pkg in welsabex.mobile.sdk it.services.pspwdmt payment.app.common; do
    mkdir -p "$T/r-src/${pkg//.//}"
    sed "s/^package .*;/package $pkg;/" "$T/r-src/${APP_PKG//.//}/R.java" > "$T/r-src/${pkg//.//}/R.java"
  done
  javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r-src -name '*.java')
  rm -rf $T/maven-status   # R ids are inlined constants: make javac recompile all app sources
fi

# 3. Robolectric build-system properties
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
