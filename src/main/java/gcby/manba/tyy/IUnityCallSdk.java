/*
 * Seven of the eleven methods take one string argument; SDKHideGameServer, both floating calls and
 * SDKQuitGame take none.
 */
package gcby.manba.tyy;

/**
 * The calls Unity's scripts make on the game activity.
 */
public interface IUnityCallSdk {
    void SDKInit(String message);

    void SDKRegister(String message);

    void SDKLogin(String param);

    void SDKRecharge(String param);

    void SDKChangeAccount(String param);

    void SDKUserData(String param);

    void SDKShowGameServer(String param);

    void SDKHideGameServer();

    void SDKShowFloating();

    void SDKHideFloating();

    void SDKQuitGame();
}
