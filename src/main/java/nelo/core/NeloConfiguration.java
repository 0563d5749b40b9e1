/*
 * Wraps one annotation-based configuration object; toString prints that object, while every other
 * listed setting is a fixed literal zero or null.
 */
package nelo.core;

import nelo.config.NeloConfigAnnotation;

public class NeloConfiguration {
    public NeloConfigAnnotation neloConf;

    public NeloConfiguration(NeloConfigAnnotation neloConfiguration) {
        this.neloConf = neloConfiguration;
    }

    public String toString() {
        return "Nelo2Configuration{resDialogIcon=0, resDialogTitle=0, resDialogText=0, neloConf=" + this.neloConf + ", collectorUrl='null', projectName='null', projectVersion='null', logType='null', logSource='null', mode=null, sendMode=null, enableSendLogCatMain=null, enableSendLogCatRadio=null, enableSendLogCatEvents=null, debug=null, sendInitLog=null, logLevel=null}";
    }
}
