# Builds the app into target/ and runs its test under Robolectric.
set -e
npm ci
t=target
c=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$t/lib/[artifact]-[revision].[ext]"
p=com.getcapacitor.android
for a in $t/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp $d/classes.jar $d.jar
  [ ! -d $d/res ] || { aapt2 compile --dir $d/res -o $d.zip; r="$r -R $d.zip"; }
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $c/res -o $t/c.zip
aapt2 compile --dir src/main/res -o $t/m.zip
aapt2 link -I $t/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $r -R $t/c.zip -R $t/m.zip --auto-add-overlay \
  -A src/main/assets -A $c/assets -o $t/app.apk --java $t/gen --extra-packages $p
rm $t/gen/com/norbenix/garrison/R.java
javac -d $t/classes -cp "$t/lib/*" $(find src/*/java $c/java $t/gen -name '*.java')
java -cp "$t/classes:$t/lib/*:src/test/resources" org.junit.runner.JUnitCore com.norbenix.garrison.MainActivityTest
