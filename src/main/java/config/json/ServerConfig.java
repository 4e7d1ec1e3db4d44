/*
 * Immutable holder for one server entry's strings, option and port, all set in the constructor.
 * The option field is typed as ConfigOption, yet the constructor accepts only ConfigOptionImpl, so
 * callers must pass that implementation.
 */
package config.json;

import option.ConfigOption;
import option.ConfigOptionImpl;

public final class ServerConfig {

    public final String name;

    public final String title;

    public final String type;

    public final String url;

    public final ConfigOption option;

    public final String key;

    public final String host;

    public final String path;

    public final int port;

    public ServerConfig(String name, String title, String type, String url, ConfigOptionImpl option, String key, String host, String path, int port) {
        this.name = name;
        this.title = title;
        this.type = type;
        this.url = url;
        this.option = option;
        this.key = key;
        this.host = host;
        this.path = path;
        this.port = port;
    }
}
