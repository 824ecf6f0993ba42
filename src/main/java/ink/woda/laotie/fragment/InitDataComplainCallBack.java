/*
 * Callback for the interface UserComplainAdapter defines; each onComplainCallBack call forwards
 * its int argument, unchanged, to the fragment's markComplainRead.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.adapter.UserComplainAdapter;

final class InitDataComplainCallBack implements UserComplainAdapter.UserComplainCallBack {
    private final MoneyNewHelperFragment fragment;
    private InitDataComplainCallBack(MoneyNewHelperFragment fragment) {this.fragment=fragment;}

    private static UserComplainAdapter.UserComplainCallBack getLambda(MoneyNewHelperFragment fragment) { return new InitDataComplainCallBack(fragment); }

    public static UserComplainAdapter.UserComplainCallBack create(MoneyNewHelperFragment fragment) { return new InitDataComplainCallBack(fragment); }

    @Override
    public void onComplainCallBack(int which) {
        fragment.markComplainRead(which);
    }
}
