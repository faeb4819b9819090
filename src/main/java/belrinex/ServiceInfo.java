/*
 * Plain holder for a service's id, name, service name and update time; id starts at -1 and the
 * strings at null.
 */
package belrinex;

public final class ServiceInfo {
    public int id = -1;
    public String name = null;
    public String serviceName = null;
    public String updateTime = null;

    @Override
    public final String toString() {
        return (new StringBuffer()).append("{").append("id:").append(this.id).append(",").append("name:")
                .append(this.name == null ? "null" : this.name).append(",").append("serviceName:")
                .append(this.serviceName == null ? "null" : this.serviceName).append(",").append("updateTime:")
                .append(this.updateTime == null ? "null" : this.updateTime).append("}").toString();
    }
}
