#!/usr/bin/env bash
# The start command (README, Start): builds the app, then runs it in Robolectric from the
# manifest's launcher activity against the server stand-in (stubs/server), doing the lines typed
# on standard input and printing the screen after each (src/test/java/host/Host.java) until the
# input ends.  The build's own output goes to standard error, the screens to standard output.
#   build/start.sh < lines.txt        JAVA_OPTS: more options for the app's JVM
#   -Dservice.url=http://host:port    (in JAVA_OPTS) use a server that is already running instead
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
mvn -q test-compile >&2
mvn -q -f app.xml dependency:build-classpath -Dmdep.outputFile=target/start.classpath >&2
monitor=target/aar/monitor/classes.jar
[ -f "$monitor" ] || monitor=target/aar/monitor/classes.jar
# the app's JVM gets the options the tests give it (surefire's argLine in app.xml)
argline=$(sed -n 's:.*<argLine>\(.*\)</argLine>.*:\1:p' app.xml)
exec java -Xmx3g $argline ${JAVA_OPTS:-} \
  -cp "target/test-classes:target/classes:$monitor:$(cat target/start.classpath)" host.AppHost
