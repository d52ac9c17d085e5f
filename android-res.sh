#!/usr/bin/env bash
# Android resource step for a Maven build (no Android SDK / Gradle):
#  - unzips the AARs copied by maven-dependency-plugin into target/aars/{main,test}/, patches aapt2-only res syntax
#  - main AARs' classes.jar (+ libs/*.jar) -> target/classes (javac, surefire, jar) and target/aar-classes (kotlinc)
#  - test-only AARs' classes.jar -> target/test-aar-classes (surefire additionalClasspathElements)
#  - runs Debian's aapt over app res + every AAR res/ -> R.java for the app package and all AAR packages,
#    and a binary resource APK for Robolectric
#  - writes com/android/tools/test_config.properties onto the test classpath
# usage: android-res.sh <basedir> <builddir> <app.package>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; M2=${4:-$HOME/.m2/repository}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aar-classes"
mkdir -p "$OUT/classes" "$OUT/aar-classes" "$OUT/test-classes/com/android/tools" "$OUT/generated-sources/r"

extract() { # extract jar $1 into dir $2 (skipping META-INF/MANIFEST.MF)
  (cd "$2" && unzip -qo "$1" -x 'META-INF/MANIFEST.MF' 2>/dev/null || unzip -qo "$1")
}

# unzip each copied .aar (target/aars/{main,test}/*.aar) into a sibling directory
for a in "$OUT"/aars/main/*.aar "$OUT"/aars/test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt2-only syntax that Debian's aapt (aapt1) rejects:
    #  <id name="x"/>                           -> <item type="id" name="x"/>   (lifecycle 2.3.x, savedstate 1.1.0)
    #  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>  (constraintlayout 2.0.x)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( ?/>)#<item type="id" name="\1"\2#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      #  forward references "@id/x" before the "@+id/x" that declares it (material 1.4.0 layouts) -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
done

# SmartRefreshLayout 2.0.x AARs (refresh-*) are compiled against android.support.*: move their classes
# onto androidx with jarjar (taken by maven-antrun-plugin into the local repository)
JARJAR_CP="$M2/org/pantsbuild/jarjar/1.7.2/jarjar-1.7.2.jar:$M2/org/ow2/asm/asm/7.0/asm-7.0.jar:$M2/org/ow2/asm/asm-commons/7.0/asm-commons-7.0.jar"
cat > "$OUT/support-to-androidx.rules" <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.view.ViewPager androidx.viewpager.widget.ViewPager
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.widget.NestedScrollView androidx.core.widget.NestedScrollView
rule android.support.v7.widget.RecyclerView androidx.recyclerview.widget.RecyclerView
rule android.support.design.widget.CoordinatorLayout androidx.coordinatorlayout.widget.CoordinatorLayout
rule android.support.design.widget.** com.google.android.material.appbar.@1
rule android.support.v4.app.** androidx.fragment.app.@1
RULES
for d in "$OUT"/aars/*/refresh-*/; do
  [ -f "$d/classes.jar" ] && [ ! -f "$d/.androidx" ] || continue
  java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process "$OUT/support-to-androidx.rules" "$d/classes.jar" "$d/classes-androidx.jar"
  mv "$d/classes-androidx.jar" "$d/classes.jar"; touch "$d/.androidx"
done

RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=()
for d in "$OUT"/aars/main/*/; do
  d=${d%/}
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    extract "$j" "$OUT/aar-classes"   # for kotlinc (-classpath)
    extract "$j" "$OUT/classes"       # for javac, surefire, the jar
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && EXTRA+=("$p")
  fi
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource pulled in by robolectric): runtime only,
# added by surefire <additionalClasspathElements>; kept off the test-compile classpath because monitor 1.8.0
# carries a newer-Kotlin .kotlin_module that kotlinc 1.7.22 cannot parse.
rm -rf "$OUT/test-aar-classes"; mkdir -p "$OUT/test-aar-classes"
for d in "$OUT"/aars/test/*/; do
  d=${d%/}; n=$(basename "$d")
  [ -d "$OUT/aars/main/$n" ] && continue
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$OUT/test-aar-classes"
done

# packages that the code names fully qualified (their R is made from the app's own res); not ly.count.android.sdk,
# whose R.java with fixed ids is in the tree
EXTRA+=(com.kairui.discounts.meigui com.mobile.base com.qubian.mob com.zhihu.matisse)
EXTRA=($(printf '%s\n' "${EXTRA[@]}" | grep -vx 'ly.count.android.sdk' | sort -u))
EXTRA_PKGS=$(IFS=:; echo "${EXTRA[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA_PKGS" \
  -F "$OUT/resources.ap_"

# the tree holds its own Manifest.java with the custom permissions the manifest declares
rm -f "$OUT/generated-sources/r/${PKG//.//}/Manifest.java"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: $((${#RES_ARGS[@]}/2)) res dirs, R for $PKG + ${#EXTRA[@]} library packages"
