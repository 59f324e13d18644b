// Stand-in for the Calrizo ad SDK's AdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.entity;

import java.util.List;

/**
 * What the service says of an ad request: the apps whose installation it looks for and matches.
 */
public class AdInfo {
    private List<String> installJudgeList;
    private List<String> installMatchList;

    public void setInstallJudgeList(List<String> installJudgeList) {
        this.installJudgeList = installJudgeList;
    }

    public void setInstallMatchList(List<String> installMatchList) {
        this.installMatchList = installMatchList;
    }
}
