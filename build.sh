set -e
npm i
mvn -q dependency:copy-dependencies
d=target/dependency c=node_modules/@capacitor/android/capacitor/src/main r="-S $c/res" p=
for a in $d/*.aar; do
x=target/$(basename $a)
unzip -qo $a -d $x
unzip -qo $x/classes.jar -d target/classes
if [ -d $x/res ]; then
find $x/res -name values.xml -exec sed -i 's/<id name=/<item type="id" name=/' {} +
r="$r -S $x/res" p=$p:$(grep -oP 'package="\K[^"]*' $x/AndroidManifest.xml)
fi
done
mkdir -p target/gen
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml $r --auto-add-overlay -I $d/android-all-*.jar -A $c/assets -A src/main/assets -F target/app.apk --custom-package com.getcapacitor.android --extra-packages ${p#:}
javac -d target/classes -cp "target/classes:$d/*" $(find $c/java target/gen -name *.java)
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
