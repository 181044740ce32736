// Stand-in for a library internal: datatransport's Uploader as its dagger factory builds it; named only by library-copy kinds of merged classes, no job of the app reaches it.
package scheduling;

import contentinfo.InstanceProvider;
import providers.Source;

public class UploadComponent {
    public UploadComponent(Source context, Source backendRegistry, Source eventStore, Source workScheduler,
            Scheduler executor, Scheduler guard, InstanceProvider clock) {
    }
}
