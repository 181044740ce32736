/*
 * Holds a login reply's user details and server details, each read and replaced through its own
 * getter and setter pair.
 */
package ib.player.models;

public class LoginResponse
{
    private LoginModel user_info;
    private ServerModel server_info;

    public ServerModel getServerModel() {
        return server_info;
    }

    public LoginModel getUser_info()
    {
        return user_info;
    }

    public void setServerModel(ServerModel serverModel) {
        server_info = serverModel;
    }

    public void setUser_info(LoginModel loginModel)
    {
        user_info = loginModel;
    }

    @Override
    public String toString() {
        // When either part is unset, string concatenation prints it as the text null.
        return "LoginResponse{user_info=" + this.user_info + "'server_info=" + this.server_info + '}';
    }
}
