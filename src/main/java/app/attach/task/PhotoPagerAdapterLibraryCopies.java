/*
 * The body of PhotoPagerAdapter's case 1 load that inlines Picasso's RequestCreator.into (Picasso internals, obfuscated
 * H7 names; Picasso is not served), with its imports; moved out, replaced by a Glide load, kept out of the build.
 */
package app.attach.task;

import H7.C_2;
import H7.D_2;
import H7.E_2;
import H7.G_2;
import H7.J_2;

                        H7.y_2 lastVersion = H7.y_2.d();
                        E_2 creator;
                        if(targetImageUrl == null) {
                            creator = new E_2(lastVersion, null);
                        }
                        else {
                            // A null URL is accepted and gives a creator with no Uri; only a blank
                            // string throws, so "  " trims to length 0 and is rejected, while a
                            // real URL is parsed below.
                            if(targetImageUrl.trim().length() == 0) {
                                throw new IllegalArgumentException("Path must not be empty.");
                            }
                            Uri uri = Uri.parse(targetImageUrl);
                            creator = new E_2(lastVersion, uri);
                        }
                        creator.b.n(((int)mWidth));
                        ServiceAdapter callback = new ServiceAdapter(0);
                        /**
                         * The start time is taken before the checks and stored in the request at
                         * 624, so it counts from the call itself.
                         */
                        long nanoTime = System.nanoTime();
                        StringBuilder MAIN_THREAD_KEY_BUILDER = J_2.a;
                        boolean onMain = true;
                        /**
                         * The load must run on the main thread. That thread also builds the key in
                         * the shared StringBuilder below, so the builder is never used from two
                         * threads at once.
                         */
                        if(Looper.getMainLooper().getThread() != Thread.currentThread()) {
                            onMain = false;
                        }
                        if(!onMain) {
                            throw new IllegalStateException("Method call should happen from the main thread.");
                        }
                        if(large_image == null) {
                            throw new IllegalArgumentException("Target must not be null.");
                        }
                        C_2 data = creator.b;
                        /**
                         * A request with no Uri and resource id 0 has nothing to fetch, so the
                         * target is just emptied and no request id or cache key is made.
                         */
                        if(((Uri)data.f) == null && data.b == 0) {
                            // Nothing to load: clear the target
                            creator.a.a(large_image);
                            large_image.setImageDrawable(null);
                            if(large_image.getDrawable() instanceof Animatable) {
                                ((Animatable)large_image.getDrawable()).start();
                            }
                        }
                        else {
                            // getAndIncrement gives each load its own id, even when two loads have
                            // the same key.
                            int requestId = E_2.c.getAndIncrement();
                            C_2 data2 = creator.b;
                            // A priority of 0 means none was set, so it is stored as 2 before it
                            // is copied into the request.
                            if(data2.e == 0) {
                                data2.e = 2;
                            }
                            int width = data2.c;
                            int height = data2.d;
                            int priority = data2.e;
                            Uri uri2 = (Uri)data2.f;
                            int resourceId = data2.b;
                            Bitmap.Config config = (Bitmap.Config)data2.g;
                            D_2 request = new D_2(uri2, resourceId, width, height, config, priority);
                            request.a = requestId;
                            request.b = nanoTime;
                            if(creator.a.k) {
                                J_2.c("Main", "created", request.d(), request.toString());
                            }
                            // Build the memory cache key
                            StringBuilder builder = J_2.a;
                            if(uri2 != null) {
                                String key = uri2.toString();
                                builder.ensureCapacity(key.length() + 50);
                                builder.append(key);
                            }
                            else {
                                builder.ensureCapacity(50);
                                builder.append(resourceId);
                            }
                            builder.append('\n');
                            if(request.a()) {
                                builder.append("resize:").append(width).append('x').append(height);
                                builder.append('\n');
                            }
                            String str = builder.toString();
                            // The builder is shared across calls, so it is reset right after
                            // toString. Otherwise the next key would begin with this one's text.
                            builder.setLength(0);
                            H7.p_2 holder = (H7.p_2)((H7.o_2)creator.a.e.d).get(str);
                            Bitmap bitmap = holder != null ? holder.a : null;
                            G_2 helper = creator.a.f;
                            // Message 0 is sent on a cache hit and 1 on a miss, before either
                            // branch runs.
                            if(bitmap != null) {
                                helper.b.sendEmptyMessage(0);
                            }
                            else {
                                helper.b.sendEmptyMessage(1);
                            }
                            if(bitmap != null) {
                                // Cache hit: show the bitmap right away
                                creator.a.a(large_image);
                                // The old drawable is read first so that its animation can be
                                // stopped and it can be handed to the new drawable with the cached
                                // bitmap.
                                Drawable previous = large_image.getDrawable();
                                if(previous instanceof Animatable) {
                                    ((Animatable)previous).stop();
                                }
                                H7.z_2 dr = new H7.z_2(creator.a.c, bitmap, previous, 1, false, creator.a.j);
                                large_image.setImageDrawable(dr);
                                if(creator.a.k) {
                                    J_2.c("Main", "completed", request.d(), "from " + H7.w_2.E(1));
                                }
                            }
                            else {
                                // On a miss the view is emptied first. The action, which carries
                                // the view, the request, the key and the callback, is then handed
                                // off, so the image is filled in later.
                                large_image.setImageDrawable(null);
                                if(large_image.getDrawable() instanceof Animatable) {
                                    ((Animatable)large_image.getDrawable()).start();
                                }
                                H7.n_2 action = new H7.n_2(creator.a, large_image, request, str, callback);
                                creator.a.c(action);
                            }
                        }
